/*
 * Holds one problem found while converting a GIM file: the file, a severity, a short description,
 * a detail message and, optionally, the model path of the node at fault. The constructor builds
 * that path by walking from the node up through its parents. toString joins the non-empty parts
 * into one line that starts with a severity label.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

public class GIMErrorInfo
{
    public enum ErrorType
    {
        FATAL, ERROR, WARNING
    }

    private ErrorType errorType = ErrorType.WARNING;
    private String errorFile;
    private String errorLevel;
    private String description;
    private String message;

    protected static String fieldMissing = "关键字段缺失";
    protected static String modelingFailed = "建模错误";
    protected static String fileException = "文件异常";
    protected static String fileNoFound = "文件丢失";
    protected static String parameterException = "参数异常";
    protected static String formatError = "格式异常";
    protected static String processFailed = "解析失败";

    protected GIMErrorInfo(String file, ModelNode node, ErrorType type, String desc, String msg)
    {
        errorFile = file;
        // With no node, errorLevel stays null and toString leaves out the model part.
        if (node != null)
        {
            String namesStr = NodeNames.format(node.name);
            ModelNode curnode = node;
            // Each parent name is prepended, so a node C under B under root A yields A/B/C, with
            // each name first passed through NodeNames.format.
            while (curnode.parent != null)
            {
                curnode = curnode.parent;
                String nameStr = NodeNames.format(curnode.name);
                namesStr = nameStr + "/" + namesStr;
            }
            errorLevel = namesStr;
        }
        errorType = type;
        description = desc;
        message = msg;
    }

    public ErrorType getErrorType()
    {
        return errorType;
    }

    public String getErrorFile()
    {
        return errorFile;
    }

    public String getErrorLevel()
    {
        return errorLevel;
    }

    public String getDescription()
    {
        return description;
    }

    public String getMessage()
    {
        return message;
    }

    public String toString()
    {
        // Parts are prepended one at a time, so the final order is severity, file, model,
        // description, details. The message is always included; the other text parts appear only
        // when non-empty.
        String str = "问题详情：" + message;
        if (description != null && description.length() > 0)
        {
            str = "问题概述：" + description + "\t" + str;
        }
        if (errorLevel != null && errorLevel.length() > 0)
        {
            str = "问题模型：" + errorLevel + "\t" + str;
        }
        if (errorFile != null && errorFile.length() > 0)
        {
            str = "问题文件：" + errorFile + str;
        }
        // A null errorType makes this switch throw NullPointerException.
        switch (errorType)
        {
            case FATAL:
                str = "灾难性错误:" + str;
                break;
            case ERROR:
                str = "错误:" + str;
                break;
            case WARNING:
                str = "警告:" + str;
                break;
        }

        return str;
    }
}
