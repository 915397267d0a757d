/*
 * Supplies JavaBeans builder metadata for SceneControl: an icon path resolved once in the
 * constructor, an empty property list, and the superclass's BeanInfo as additional info. The
 * constructor gives all four icon fields the same path, and getIcon loads the one that matches the
 * requested kind.
 */
package com.torrerio.ui;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.io.File;

/**
* SceneControl的BeanInfo信息类。
*/
public class SceneControlBeanInfo extends SimpleBeanInfo {

	Class beanClass = SceneControl.class;

	String iconMono16x16Filename;
	String iconMono32x32Filename;
	String iconColor16x16Filename;
	String iconColor32x32Filename;

	/**
	* 初始化资源文件。
	*/
	public SceneControlBeanInfo() {
		String sIconName = "SceneControl.bmp";

		String sClass = beanClass.getResource("/com/torrerio/ui/SceneControl.class").getFile();
		// The root is everything before the package path of the class file. When the class is
		// loaded from a jar, that prefix is the jar URL, so the File check below fails and the
		// classpath fallback is used.
		String sROOT = sClass.substring(0, sClass.indexOf("com/torrerio/ui/SceneControl.class"));

		sClass = sROOT + "Space/Resources/" + sIconName;
		File file = new File(sClass);
		if (!file.exists()) {
			// getResource returns null when the image is absent, and getFile then throws
			// NullPointerException here.
			sClass = beanClass.getResource("/com/torrerio/ui/image/space/" + sIconName).getFile();
		}

		iconColor16x16Filename = sClass;
		iconColor32x32Filename = sClass;
		iconMono16x16Filename = sClass;
		iconMono32x32Filename = sClass;
	}

	/**
	* 获得该控件所对应的所有PropertyDescriptor信息。
	* 返回值如果为null，工具条将不会显示属性子项，树项将没有子项。
	* @return 返回PropertyDescriptor。
	*/
	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {	
			// The array is empty, so this BeanInfo lists no properties. The catch and the null
			// return are reached only if building the array throws.
			PropertyDescriptor result[] = new PropertyDescriptor[] {
			};
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	* 获得该控件所对应的图片资源。
	* @return 返回Image对象。
	*/
	@Override
	public Image getIcon(int iconKind) {
		switch (iconKind) {
			case BeanInfo.ICON_COLOR_16x16:
				return iconColor16x16Filename != null ? loadImage(iconColor16x16Filename) : null;
			case BeanInfo.ICON_COLOR_32x32:
				return iconColor32x32Filename != null ? loadImage(iconColor32x32Filename) : null;
			case BeanInfo.ICON_MONO_16x16:
				return iconMono16x16Filename != null ? loadImage(iconMono16x16Filename) : null;
			case BeanInfo.ICON_MONO_32x32:
				return iconMono32x32Filename != null ? loadImage(iconMono32x32Filename) : null;
		}
		// Any other iconKind value yields null.
		return null;
	}

	/**
	* 获得SceneControl父类的BeanInfo。
	* @return BeanInfo。
	*/
	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		Class superClass = beanClass.getSuperclass();
		try {
			// Adding the direct superclass's BeanInfo lets builder tools show inherited
			// properties. On failure the stack trace is printed and null is returned.
			BeanInfo superBeanInfo = Introspector.getBeanInfo(superClass);
			return new BeanInfo[] { superBeanInfo };
		} catch (IntrospectionException ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
