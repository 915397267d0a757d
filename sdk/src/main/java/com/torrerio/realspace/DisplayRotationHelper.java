/*
 * Keeps the default display's rotation and the last surface size, and passes them to an ARCore
 * session through setDisplayGeometry only when they change. onResume and onSurfaceChanged set a
 * dirty flag, and updateSessionIfNeeded is called each frame to compare the rotation, push the
 * geometry and clear the flag.
 */
package com.torrerio.realspace;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import com.google.ar.core.Session;

/**
 * 跟随屏幕的旋转与绘制表面的大小，在其变化时告知 AR 会话显示几何（旋转、宽、高），
 * 使 AR 相机的投影矩阵与背景视频与屏幕一致。
 */
public class DisplayRotationHelper {
	private final Display m_display;
	private int m_rotation;
	private int m_width;
	private int m_height;
	/**
	 * Starts false, with width, height and rotation all 0, so nothing is pushed until onResume,
	 * onSurfaceChanged or a rotation away from 0.
	 */
	private boolean m_changed;

	public DisplayRotationHelper(Context context) {
		m_display = context.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
	}

	/**
	 * 会话恢复时调用：下一帧重新告知会话显示几何
	 */
	public void onResume() {
		m_changed = true;
	}

	/**
	 * 绘制表面大小改变时调用
	 */
	public void onSurfaceChanged(int width, int height) {
		m_width = width;
		m_height = height;
		m_changed = true;
	}

	/**
	 * 每帧更新会话前调用：屏幕旋转或表面大小变化后，告知会话新的显示几何
	 */
	public void updateSessionIfNeeded(Session session) {
		int rotation = m_display.getRotation();
		if (m_changed || rotation != m_rotation) {
			m_rotation = rotation;
			session.setDisplayGeometry(rotation, m_width, m_height);
			m_changed = false;
		}
	}
}
