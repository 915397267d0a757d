/*
 * Builds DOM parser factories that refuse external general and parameter entities, external DTD
 * loading and external DTD or schema access, with secure processing turned on.
 */
package com.torrerio.data;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * XML 工具类。
 */
public class XMLTool {
	private XMLTool() {
	}

	/**
	 * 返回一个安全的 DOM 解析器工厂：不读取外部实体和外部 DTD/Schema。
	 */
	public static DocumentBuilderFactory newDocumentBuilderFactory() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// setFeature throws for an unsupported feature, which ends this block at that call.
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		} catch (ParserConfigurationException e) {
			// 解析器不支持这些特性时，下面的设置仍然有效
		}
		// Set outside the try, so these attributes apply whatever happened to the features above.
		factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
		factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
		// XInclude and entity-reference expansion are turned off as well.
		factory.setXIncludeAware(false);
		factory.setExpandEntityReferences(false);
		return factory;
	}
}
