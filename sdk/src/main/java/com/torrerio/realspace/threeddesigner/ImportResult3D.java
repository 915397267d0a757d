/*
 * Records the outcome of a 3D import: which settings succeeded, which failed, and, for each
 * success, the dataset and map names it produced. AddSetting keeps the succeeded list and the two
 * name lists in step by index. The name lookups rely on that pairing and match a setting by object
 * identity.
 */
package com.torrerio.realspace.threeddesigner;

import java.util.ArrayList;

/**
 * 三维数据导入结果类。
 */
public class ImportResult3D {
	/**
	 * 分别记录导入成功与导入失败的设置
	 */
	public ImportResult3D() {
		m_succeedSettings = new ArrayList<ImportSetting3D>();
		m_failedSettings = new ArrayList<ImportSetting3D>();
		m_ArrSucDtNames = new ArrayList<String[]>();
		m_ArrSucMapNames = new ArrayList<String[]>();
	}

	public ImportResult3D(ImportSetting3D[] succeedSetting,
			ImportSetting3D[] failedSetting, ArrayList<String[]> arrSucDtNames,
			ArrayList<String[]> arrSucMapNames) {
		m_succeedSettings = new ArrayList<ImportSetting3D>();
		m_failedSettings = new ArrayList<ImportSetting3D>();
		// The name lists are stored as given, not copied, so later changes by the caller show
		// through. They must line up by index with succeedSetting for the lookups to work, and
		// both setting arrays must be non-null since their length is read.
		m_ArrSucDtNames = arrSucDtNames;
		m_ArrSucMapNames = arrSucMapNames;

		if (succeedSetting.length > 0) {
			m_succeedSettings.clear();
			for (int i = 0; i < succeedSetting.length; i++) {
				m_succeedSettings.add(succeedSetting[i]);
			}
		}

		if (failedSetting.length > 0) {
			m_failedSettings.clear();
			for (int i = 0; i < failedSetting.length; i++) {
				m_failedSettings.add(failedSetting[i]);
			}
		}
	}

	/**
	 * Builds a new array on each call, so changing the returned array does not change this result.
	 */
	public ImportSetting3D[] GetSucceedSettings() {
		ImportSetting3D[] settings = new ImportSetting3D[m_succeedSettings
				.size()];
		if (m_succeedSettings.size() > 0) {
			m_succeedSettings.toArray(settings);
		}
		return (settings);
	}

	public ImportSetting3D[] GetFailedSettings() {
		ImportSetting3D[] settings = new ImportSetting3D[m_failedSettings
				.size()];
		if (m_failedSettings.size() == 0) {
			settings = new ImportSetting3D[0];
			return settings;
		}
		m_failedSettings.toArray(settings);
		return (settings);
	}

	public ArrayList<String[]> GetSucceedDtNames() {
		return m_ArrSucDtNames;
	}

	public ArrayList<String[]> GetSucceedMapNames() {
		return m_ArrSucMapNames;
	}

	protected void AddSetting(ImportSetting3D importSetting3D,
			String[] arrSucDtName, String[] arrSucMapName, Boolean isSucceed) {
		// Unboxing isSucceed throws on null. On success, arrSucDtName must be non-null since its
		// length is read, and both name arrays are appended so that index i still matches setting
		// i.
		if (isSucceed) {
			m_succeedSettings.add(importSetting3D);
			int tempInt = arrSucDtName.length;
			m_ArrSucDtNames.add(arrSucDtName);
			m_ArrSucMapNames.add(arrSucMapName);
		} else {
			m_failedSettings.add(importSetting3D);
		}
	}

	/**
	 * 返回指定导入设置成功生成的数据集名称
	 * 
	 * @param importSetting 导入设置
	 * @return 数据集名称，未找到时返回 null
	 */
	public String[] GetSucceedDatasetNames(ImportSetting3D importSetting) {
		int nCount = m_succeedSettings.size();
		if (nCount < 1)
			return null;
		for (int i = 0; i < nCount; i++) {
			// Matching uses ==, so only the same object passed in earlier is found, not an equal
			// copy. A match whose names are null is skipped and the search continues.
			if (importSetting == m_succeedSettings.get(i)) {
				String[] stmp = m_ArrSucDtNames.get(i);
				if (m_ArrSucDtNames.get(i) != null) {
					return stmp;
				}
			}
		}
		return null;
	}

	/**
	 * 返回指定导入设置成功生成的贴图名称
	 * 
	 * @param importSetting 导入设置
	 * @return 贴图名称，未找到时返回 null
	 */
	public String[] GetSucceedMapNames(ImportSetting3D importSetting) {
		int nCount = m_succeedSettings.size();
		if (nCount < 1) {
			return null;
		}
		for (int i = 0; i < nCount; i++) {
			if (importSetting == m_succeedSettings.get(i)) {
				String[] stmp = m_ArrSucMapNames.get(i);
				if (m_ArrSucMapNames.get(i) != null) {
					return stmp;
				}
			}
		}
		return null;
	}

	public ArrayList<ImportSetting3D> m_succeedSettings;
	public ArrayList<ImportSetting3D> m_failedSettings;

	public ArrayList<String[]> m_ArrSucDtNames;
	public ArrayList<String[]> m_ArrSucMapNames;
}
