package com.torrerio.realspace;

/**
 * 多义线效果类。
 */
public class PolylineEffect extends Effect3D {

	/**
	 * 设置名为 key 的效果参数的值。
	 * @return 效果有名为 key 的参数时返回 true，否则返回 false。
	 */
	protected boolean SetValue(String key, Object value) {
		if (m_EffectParameterArray == null || key == null) {
			return false;
		}
		for (EffectSetting setting : m_EffectParameterArray) {
			if (key.equals(setting.getName())) {
				return true;
			}
		}
		return false;
	}
}
