/*
 * Command-line converter that imports a GIM source file into a datasource. Arguments of the form
 * key:value are parsed into a map. The Server value is read as XML connection info and opened in a
 * new Workspace. An optional Heading sets a rotation on the export parameter, and
 * ProcessGIMProject then processes SourceFilePath into the opened datasource.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.Workspace;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.HashMap;

public class GIMClient
{
    private static InetAddress address = null;
    private static int port = 8800;
    private static DatagramSocket socket = null;
    private static ExportHandler handler = null;

    public static void main(String[] args)
    {
        parseArguments(args);
        // Reached only when the conversion returns without throwing.
        System.exit(0);
    }

    static void parseArguments(String[] args)
    {
        HashMap<String, String> parameters = new HashMap<>();
        try
        {
            for (String arg : args)
            {
                // Splits at the first colon, so a value may contain colons:
                // SourceFilePath:C:\a.gim gives the key SourceFilePath and the value C:\a.gim. An
                // argument with no colon makes indexOf return -1 and substring throw, which is
                // rethrown below as IllegalStateException. A repeated key keeps its last value.
                int index = arg.indexOf(":");
                parameters.put(arg.substring(0, index), arg.substring(index + 1));
            }
        } catch (Exception e)
        {
            throw new IllegalStateException("Parser File Failed" + e.toString());
        }
        runConversion(parameters);
    }

    static void runConversion(HashMap<String, String> params)
    {
        Workspace workspace = new Workspace();
        String str = params.get("Server");
        DatasourceConnectionInfo info = new DatasourceConnectionInfo();
        info.fromXML(str);
        Datasource datasource = workspace.getDatasources().open(info);
        ProcessGIMProject project = new ProcessGIMProject();
        GIMExportParameter para = new GIMExportParameter();
        String sourcePath = params.get("SourceFilePath");
        if (params.containsKey("Heading"))
        {
            // A Heading that is not a number throws NumberFormatException, which is not caught
            // here.
            double angle = Double.parseDouble(params.get("Heading"));
            para.IsRotateAngle = true;
            para.RotateAngle = angle;
        }
        project.ExportPara = para;
        project.ProcessGIMFile(sourcePath, datasource);
    }

    GIMClient()
    {
    }
}
