package com.torrerio.indoor3d;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 室内控件的界面资源（布局、图片）加载。资源随应用的资源包发布（{@code com.torrerio.realspace.R}）。
 */
class ResourcesLoader {
	// 资源是否来自资源 jar 包
	static boolean mIsJar = false;
	// 资源 jar 包的路径
	static String mResourcesPath = null;

	private ResourcesLoader() {
	}

	/**
	 * 设置资源 jar 包的路径。
	 */
	static void setResourcesPath(String path) {
		mResourcesPath = path;
	}

	/**
	 * 加载布局 layoutId，root 不为 null 时加到 root 中。
	 *
	 * @return 布局的根视图（root 不为 null 时为 root）
	 */
	static View findbyid(Context context, int layoutId, ViewGroup root) {
		return LayoutInflater.from(context).inflate(layoutId, root);
	}

	/**
	 * 返回加载资源所用的 Resources。
	 */
	static Resources getResources(Context context) {
		return context.getResources();
	}
}
