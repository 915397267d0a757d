/*
 * Handles licensing for the 3D designer products and passes boolean handle values through to
 * Toolkit. getThreeDDesignerProducts packs the controlled products into a bitmask. managerProducts
 * decodes a mask back to products and keeps the first one Toolkit selects. verifyLicense turns a
 * single product value into a list for Toolkit.verifyLicense. Only products listed in
 * THREED_DESIGNER_PRODUCTS can pass any of these steps.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

/**
 * 三维设计模块的工具类：许可与句柄值。
 * 许可产品以位集合（第 n 位表示值为 n 的产品）和单个产品值的形式在本模块内传递，
 * 最终都交给 {@link Toolkit#verifyLicense(ArrayList)} 验证。
 */
class InternalToolkitThreeDDesigner extends Toolkit {
	// 三维设计受控的产品
	private static final ProductType[] THREED_DESIGNER_PRODUCTS = { ProductType.REALSPACE_THREED_DESIGNER };

	private InternalToolkitThreeDDesigner() {
	}

	/**
	 * 获取三维设计受控的产品集合，第 n 位表示值为 n 的产品。
	 */
	protected static long getThreeDDesignerProducts() {
		long products = 0L;
		for (ProductType product : THREED_DESIGNER_PRODUCTS) {
			// A product with value 5 sets bit 5, adding 32 to the mask. Values must stay in 0 to
			// 63, because a long shift uses only the low six bits of its count.
			products |= 1L << product.value();
		}
		return products;
	}

	/**
	 * 从产品集合中选出要连接的产品，返回其值；集合为空时返回 0（不是任何产品）。
	 */
	protected static int managerProducts(long products) {
		ArrayList<ProductType> list = new ArrayList<ProductType>();
		for (ProductType product : THREED_DESIGNER_PRODUCTS) {
			// The same bit test as in getThreeDDesignerProducts, so a mask built there decodes
			// back to the same products.
			if ((products & (1L << product.value())) != 0) {
				list.add(product);
			}
		}
		list = Toolkit.managerProducts(list);
		// Only the first product Toolkit returns is used.
		return list.isEmpty() ? 0 : list.get(0).value();
	}

	/**
	 * 连接并验证值为 productType 的产品的许可。
	 * @throws IllegalStateException 许可服务拒绝，或 productType 不是三维设计受控的产品时
	 */
	protected static License verifyLicense(int productType) {
		ArrayList<ProductType> products = new ArrayList<ProductType>();
		for (ProductType product : THREED_DESIGNER_PRODUCTS) {
			// A value that matches no listed product leaves the list empty when it reaches
			// Toolkit.verifyLicense.
			if (product.value() == productType) {
				products.add(product);
			}
		}
		return Toolkit.verifyLicense(products);
	}

	protected static void setHandleBooleanValue(long handle, boolean value) {
		Toolkit.setHandleBooleanValue(handle, value);
	}

	protected static boolean getHandleBooleanValue(long handle) {
		return Toolkit.getHandleBooleanValue(handle);
	}
}
