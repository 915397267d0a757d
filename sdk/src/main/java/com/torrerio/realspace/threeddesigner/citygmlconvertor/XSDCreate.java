/*
 * Generates XML Schema files in two ways. createXsd turns the user fields of a field set into
 * schema elements with XSD types chosen from each field type, and writes them to a file. createXSD
 * asks JAXB to generate a schema for the given classes. It sends the output through resolver,
 * which directs every generated schema to one fixed file.
 */
package com.torrerio.realspace.threeddesigner.citygmlconvertor;

import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.SchemaOutputResolver;
import javax.xml.transform.Result;
import javax.xml.transform.stream.StreamResult;

import org.apache.ws.commons.schema.XmlSchema;
import org.apache.ws.commons.schema.XmlSchemaAll;
import org.apache.ws.commons.schema.XmlSchemaCollection;
import org.apache.ws.commons.schema.XmlSchemaComplexType;
import org.apache.ws.commons.schema.XmlSchemaElement;
import org.apache.ws.commons.schema.XmlSchemaGroupBase;
import org.apache.ws.commons.schema.XmlSchemaObjectCollection;
import org.apache.ws.commons.schema.constants.Constants;
import org.apache.ws.commons.schema.utils.NamespaceMap;

/**
 * 用于生成XSD类
 *
 */
public class XSDCreate {
    /**
     * Must be assigned before createXSD is called; as an inner class it is created through an
     * XSDCreate instance.
     */
    public CustomSchemaOutputResolver resolver;

    public static  void createXsd (FieldInfos fields, String filePath) throws IOException {
        XmlSchema schema = new XmlSchema();

        schema = new XmlSchema(null,null,new XmlSchemaCollection());
        HashMap<String,String> nsMap = new HashMap<>();
        nsMap.put("xsi", "http://www.w3.org/2001/XMLSchema-instance");
        NamespaceMap  namespaceMapping = new NamespaceMap(nsMap);
        schema.setNamespaceContext(namespaceMapping);
        schema.setTargetNamespace("http://www.w3.org/2001/XMLSchema-instance");


        //获取命名空间
        String targetNamespace = schema.getTargetNamespace();

        XmlSchemaObjectCollection objectCollection = schema.getItems();
        XmlSchemaElement supermap = new XmlSchemaElement();
        supermap.setAnnotation(null);
        supermap.setName("supermap");

        XmlSchemaComplexType type = new XmlSchemaComplexType(schema);
        XmlSchemaGroupBase sequence = new XmlSchemaAll();

        sequence.getItems();

        // System fields and the field named smuserid, in any letter case, are left out of the
        // schema.
        for (int i = 0 ; i< fields.getCount() ; i++){
            if (fields.get(i).isSystemField() || fields.get(i).getName().toLowerCase().equals("smuserid")){
                continue;
            }
            FieldInfo fieldInfo = fields.get(i);

            //sm:fieldname
            XmlSchemaElement item = new XmlSchemaElement();
            item.setName(fieldInfo.getName());

            //获取fiedType类型
            FieldType type1 = fieldInfo.getType();
            //sm:fieldname 元素type
            //默认为xsd:String类型
            item.setSchemaTypeName(Constants.XSD_STRING);
            if (type1 == FieldType.INT32 || type1 == FieldType.INT16){
                item.setSchemaTypeName(Constants.XSD_INT);
            }else if (type1 == FieldType.INT64){
                item.setSchemaTypeName(Constants.XSD_LONG);
            }else if (type1 == FieldType.DATETIME){
                item.setSchemaTypeName(Constants.XSD_DATE);
            }else if (type1 == FieldType.BOOLEAN){
                item.setSchemaTypeName(Constants.XSD_BOOLEAN);
            }else if (type1 == FieldType.DOUBLE){
                item.setSchemaTypeName(Constants.XSD_DOUBLE);
            }else if (type1 == FieldType.BYTE){
                item.setSchemaTypeName(Constants.XSD_BYTE);
            }
            // Each field element is added directly to the schema's top-level items.
            objectCollection.add(item);
        }

        type.setParticle(sequence);
        supermap.setSchemaType(type);
        //判断是否存在目录，不存在的话，先循环创建，否则后面写文件会抛异常
        File file = new File(filePath);
        // Parent directories are created first so opening the output stream does not fail on a
        // missing path.
        if (file.getParentFile() != null && !file.getParentFile().exists()){
            file.getParentFile().mkdirs();//循环创建目录
        }
        // An existing file is deleted and recreated so the schema replaces its old content.
        if (file.exists()){
            file.delete();
            file.createNewFile();
        }
        try{

            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                schema.write(outputStream);
                outputStream.flush();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * JAXB and I/O errors are printed and not rethrown.
     */
    public void createXSD(Class[] classes){
        JAXBContext context = null;
        try {
            context = JAXBContext.newInstance(classes);
            context.generateSchema(resolver);
        } catch (JAXBException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores the namespace and suggested file name, so every schema JAXB produces is pointed at
     * the same file.
     */
    public class CustomSchemaOutputResolver extends SchemaOutputResolver {
        private File file;

        public CustomSchemaOutputResolver(String scheman, String XSDName){
            try{
                file = new File(scheman, XSDName);
                // Creates an empty file up front if none exists; a failure is only printed, and
                // the file path is still kept.
                if(!file.exists()){
                    file.createNewFile();
                }
            }catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public Result createOutput(String namespaceUri, String suggestedFileName) throws IOException {
            return new StreamResult(file);
        }
    }
}
