/*
 * Supplies JavaBeans introspection data for SceneControl: an icon image, an empty property list
 * and the superclass's bean info. The constructor resolves one icon file path and assigns it to
 * all four icon kinds. As a result, getIcon loads the same image for whichever supported kind is
 * asked for.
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
 * <p>
 * Title: SceneControlBeanInfo
 * </p>
 * 
 * <p>
 * Description: 该类的功能是使JavaBean 地图控件中的各种属性在属性表中按照一定的顺序排序。
 * </p>
 */
public class SceneControlBeanInfo extends SimpleBeanInfo {

	Class beanClass = com.torrerio.ui.SceneControl.class;
	String iconColor16x16Filename;
	String iconColor32x32Filename;
	String iconMono16x16Filename;
	String iconMono32x32Filename;

	public SceneControlBeanInfo() {
		String s = "SceneControl.bmp";
		// Space中Resources文件夹，存储内部控件使用的图片
		String rgs = "Space";
		// 从SceneControl类中获取编译时路径，某些图片在编译时已最小依赖包中。

		String Path = this.beanClass
				.getResource("/com/torrerio/ui/SceneControl.class").getFile();

		// The prefix is everything before the class's package path, that is, the classpath root.
		// For example, "/app/classes/com/torrerio/ui/SceneControl.class" gives "/app/classes/", so
		// the icon path becomes "/app/classes/Space/Resources/SceneControl.bmp".
		String prefixPath = Path.substring(0, Path
				.indexOf("com/torrerio/ui/SceneControl.class"));
		String absilutePath = prefixPath + rgs + "/Resources/" + s;
		File file = new File(absilutePath);
		// 图片资源从最小依赖包中加载
		if (!file.exists()) {
			// 在最小依赖包中获取图片
			absilutePath =

			this.beanClass.getResource("/com/torrerio/ui/image/space/" + s)
					.getFile();
		}
		iconColor16x16Filename = absilutePath;
		iconColor32x32Filename = absilutePath;
		iconMono16x16Filename = absilutePath;
		iconMono32x32Filename = absilutePath;
	}

	/**
	 * 
	 * @return PropertyDescriptor[]
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {

			// Returning an empty array rather than null tells introspection that the bean exposes
			// no properties, so automatic property analysis is not used.
			PropertyDescriptor[] resultPropertyDescriptors = new PropertyDescriptor[0];

			return resultPropertyDescriptors;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 
	 * @param iconKind
	 *            表示你想要的图标的样式和风格的整型数。 如果一个图标不是所需要的类型，返回null。例如，一个bean
	 *            只有一种类型的图标则当该类型被申请时返回该图标，其它的类型返回null
	 * @return Image
	 */
	public java.awt.Image getIcon(int iconKind) {
		// Any iconKind other than the four BeanInfo constants falls through to return null.
		switch (iconKind) {
		case BeanInfo.ICON_COLOR_16x16:
			return iconColor16x16Filename != null ? loadImage(iconColor16x16Filename)
					: null;
		case BeanInfo.ICON_COLOR_32x32:
			return iconColor32x32Filename != null ? loadImage(iconColor32x32Filename)
					: null;
		case BeanInfo.ICON_MONO_16x16:
			return iconMono16x16Filename != null ? loadImage(iconMono16x16Filename)
					: null;
		case BeanInfo.ICON_MONO_32x32:
			return iconMono32x32Filename != null ? loadImage(iconMono32x32Filename)
					: null;
		}
		return null;
	}

	/**
	 * 
	 * 
	 * 返回bean的一个附加BeanInfo对象的数组；一般指本bean的父类信息，可以被IDE用来进行超类属性检验。
	 * 
	 * @return BeanInfo[]
	 */
	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		// Introspects SceneControl's direct superclass so that tools can show its inherited
		// properties. On IntrospectionException the stack trace is printed and null is returned.
		Class superClass = beanClass.getSuperclass();
		try {
			BeanInfo superBeanInfo = Introspector.getBeanInfo(superClass);
			BeanInfo afterBeanInfo[] = { superBeanInfo };
			return afterBeanInfo;
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
		return null;
	}
}
