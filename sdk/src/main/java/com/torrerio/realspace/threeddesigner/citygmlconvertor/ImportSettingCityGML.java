/*
 * Plugs CityGML into the generic 3D import setting: it reports the CityGML file type, runs the
 * import through Citygml4jMain with the inherited source, target and coordinate settings, and
 * forwards progress listeners to Citygml4jMain.
 */
package com.torrerio.realspace.threeddesigner.citygmlconvertor;

import com.torrerio.data.SteppedListener;
import com.torrerio.realspace.threeddesigner.FileType;
import com.torrerio.realspace.threeddesigner.ImportSetting3D;

public class ImportSettingCityGML extends ImportSetting3D{
	@Override
	protected FileType getFileType() {
		return FileType.CityGML;
	}

	@Override
	protected String[] run() {
		// The import mode is passed by its enum name.
		return Citygml4jMain.run(super.getSourceFilePath(), super.getTargetDatasource(), super.getTargetPriCoordSys(),super.getImportMode().name());
	}
	/**
	 * 
	* [功能概要]
	*<p>添加导入的进度条</p>
	*
	 */
	@Override
	public synchronized void addSteppedListener(SteppedListener steppedListener) {
		// Registration goes to the Citygml4jMain class, not to this instance.
		Citygml4jMain.addSteppedListener(steppedListener);
	}
	/**
	 * 
	* [功能概要]
	*<p>删除导入的进度条</p>
	*
	 */
	@Override
	public synchronized void removeSteppedListener(SteppedListener steppedListener) {
		Citygml4jMain.removeSteppedListener(steppedListener);
	}

	@Override
	public void dispose() {
	
	}

}
