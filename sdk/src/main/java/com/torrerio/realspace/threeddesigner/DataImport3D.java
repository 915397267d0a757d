/*
 * Runs a batch import of 3D data: callers fill an ImportSetting3Ds collection, may register
 * progress listeners, then call Run, which imports each setting in order and records each outcome
 * in one ImportResult3D. Depending on a setting's file type and target, the work is done by the
 * setting's own run() or by DataImport3DNative against a connection or an open datasource.
 * Progress arrives through the static import3DSteppedCallBack, which is linked to this object by a
 * native event handle made when the first listener is added and released when Run ends. The static
 * initialiser loads the native wrapper and checks the license before any instance exists.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.License;
import com.torrerio.data.Dataset;
import com.torrerio.data.Datasource;
import com.torrerio.data.Environment;
import com.torrerio.data.InternalHandleDisposable;

import java.util.ArrayList;

public class DataImport3D extends InternalHandleDisposable {

	private ImportSetting3Ds importSettings;
	private static License license;
	/**
	 * Only read and written through its own accessors; Run uses each setting's file type instead.
	 */
	private FileType currentType = FileType.Model3DXML;
	/**
	 * Created once per instance; Run adds every processed setting to it and returns this same
	 * object.
	 */
	private ImportResult3D importResult;
	/**
	 * Zero means no native event link exists; addImport3DSteppedListener creates it when needed,
	 * and releaseSelfEventHandle resets it to zero.
	 */
	private long selfEventHandle;
	private ArrayList<Import3DSteppedListener> import3DSteppedListeners;
	static {
		// Runs once when the class is initialised, so the native wrapper is loaded before any
		// constructor calls jni_New.
		Environment.LoadWrapJ();
		/** 公通商用产品license校验 **/
		long znLicense = InternalToolkitThreeDDesigner.getThreeDDesignerProducts();
		int LicenseProductType = InternalToolkitThreeDDesigner.managerProducts(znLicense);
		license = InternalToolkitThreeDDesigner.verifyLicense(LicenseProductType);
	}

	public DataImport3D() {
		this.importSettings = new ImportSetting3Ds();
		this.importResult = new ImportResult3D();
		setHandle(DataImport3DNative.jni_New(),true);
	}

	public void dispose() {
		// 判断是否可释放
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0L) {
			
			DataImport3DNative.jni_Delete(getHandle());
			clearHandle();
			
		}
		
	}

	public ImportSetting3Ds getImportSettings() {
		
		if (getHandle() == 0L) {
			throw new IllegalStateException(InternalResource.loadString("getImportSettings()",
					"Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		
		return this.importSettings;
	}

	private String[] getSucceedDatasetNames(ImportSetting3D importSetting) {
		return importResult.GetSucceedDatasetNames(importSetting);
	}

	public void setImportSettings(ImportSetting3Ds importSettings) {
		
		if (getHandle() == 0L) {
			throw new IllegalStateException(InternalResource.loadString("setImportSettings(ImportSettings settings)",
					"Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		this.importSettings = importSettings;
		
	}

	private String[] getSucceedMapNames(ImportSetting3D importSetting) {
		return importResult.GetSucceedMapNames(importSetting);
	}
	
	/**
	 * 添加导入进度的监听器
	 * 
	 * @param listener 导入进度监听器
	 */
	public synchronized void addImport3DSteppedListener(Import3DSteppedListener listener) {
		if (getHandle() == 0L) {
			throw new IllegalStateException(InternalResource.loadString("addImport3DSteppedListener()",
					"Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}
		if (this.import3DSteppedListeners == null) {
			this.import3DSteppedListeners = new ArrayList<Import3DSteppedListener>();
		}
		// contains filters out duplicates, so a listener added twice is called once per step.
		if (!this.import3DSteppedListeners.contains(listener)) {
			this.import3DSteppedListeners.add(listener);
		}
		// The native event link is made only for the first listener after construction, or after
		// Run has released it.
		if (this.selfEventHandle == 0) {
			this.selfEventHandle = DataImport3DNative.jni_NewSelfEventHandle(getHandle(), this);
		}
	}

	/**
	 * 由引擎在导入进度变化时回调
	 */
	static void import3DSteppedCallBack(DataImport3D import3D, String title, String message, int totalPercent,
			int subPercent, int taskIndex, int count, long cancelHandle) {
		ImportSetting3D currentTask = null;
		// An index outside 0..count-1 leaves currentTask null; with two settings, taskIndex 2
		// produces an event with no task.
		if (taskIndex >= 0 && taskIndex < import3D.importSettings.getCount()) {
			currentTask = import3D.importSettings.get(taskIndex);
		}
		boolean cancel = InternalToolkitThreeDDesigner.getHandleBooleanValue(cancelHandle);
		Import3DSteppedEvent event = new Import3DSteppedEvent(import3D, title, message, totalPercent, subPercent,
				currentTask, count, cancel);
		ArrayList<Import3DSteppedListener> listeners = null;
		// Copies the list under the same monitor that the synchronized add method locks, then
		// calls the listeners outside it, so a listener that adds another listener neither blocks
		// nor disturbs the loop in progress.
		synchronized (import3D) {
			if (import3D.import3DSteppedListeners != null) {
				listeners = new ArrayList<Import3DSteppedListener>(import3D.import3DSteppedListeners);
			}
		}
		if (listeners != null) {
			for (Import3DSteppedListener listener : listeners) {
				listener.stepped(event);
			}
		}
		// Writes the event's cancel flag back to the native handle after all listeners have run,
		// so a cancel set by any of them reaches the engine.
		InternalToolkitThreeDDesigner.setHandleBooleanValue(cancelHandle, event.getCancel());
	}

	private void releaseSelfEventHandle(){
		if(this.selfEventHandle != 0){
			DataImport3DNative.jni_DeleteSelfEventHandle(selfEventHandle);
			selfEventHandle = 0;
		}
	}

	public FileType getCurrentType() {
		return this.currentType;
	}

	public void setCurrentType(FileType type) {
		this.currentType = type;
	}

	/**
	 * 执行三维数据导入
	 * 
	 * @return
	 */

	public ImportResult3D Run() {

		if (getHandle() == 0L) {
			throw new IllegalStateException(InternalResource.loadString("Run()",
					"Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources"));
		}

		int count = this.importSettings.getCount();

		for (int index = 0; index < count; ++index) {
			
			Datasource dataSource = this.importSettings.get(index).getTargetDatasource();
			
			/** select boolean **/			
			ArrayList<Boolean> ResultList = this.importSettings.get(index).getBooleanList();
			// A null selection list is treated as empty; each Boolean maps to 1 or 0, so [true,
			// false, true] is sent as {1, 0, 1}.
			if (ResultList == null) ResultList = new ArrayList<>();		
			int [] ResultSet =  new int [ResultList.size()];
			for (int rIndex = 0;rIndex < ResultSet.length; rIndex ++) {
				if(ResultList.get(rIndex)) {
					ResultSet[rIndex] = 1;
				}else ResultSet[rIndex] =0;
			}			
			
			boolean result = false;
			String[] datasetNames = (String[]) null;
			String[] mapNames = (String[]) null;

			FileType type = this.importSettings.get(index).getFileType();
			// CityGML and GIM settings import themselves; the returned names serve as both dataset
			// and map names, and success means at least one name came back.
			if (type == FileType.CityGML || type == FileType.ModelGIM) {
				
				datasetNames = this.importSettings.get(index).run();
				mapNames = datasetNames;
				if ((datasetNames != null) && (datasetNames.length > 0)) {
					result = true;
				}
				
			}else if(this.importSettings.get(index).getTargetDatasourceConnectionInfo() != null){
				
				// Connection info takes precedence over an open target datasource; when neither is
				// set, result stays false and both name arrays stay null.
				result = DataImport3DNative.jni_ImportData(getHandle(),
						InternalHandle.getHandle(this.importSettings.get(index)),
						type.value(),ResultSet,
						InternalHandle.getHandle(this.importSettings.get(index).getTargetDatasourceConnectionInfo()));
				
			}else if(this.importSettings.get(index).getTargetDatasource() != null){
				
				String[] sourceDattasetName = new String[dataSource.getDatasets().getCount()];
				for (int dIndex=0; dIndex<sourceDattasetName.length ;dIndex++) {
					sourceDattasetName[dIndex] = dataSource.getDatasets().get(dIndex).getName();
				}
				
				result = DataImport3DNative.jni_ImportData4(getHandle(),InternalHandle.getHandle(this.importSettings.get(index)),
						type.value(),ResultSet,
						InternalHandle.getHandle(this.importSettings.get(index).getTargetDatasource()));
			}

			// On the native paths, a successful import with a target datasource is turned into
			// Java datasets: the count sizes the two arrays that jni_GetSucImportDatasets fills,
			// and each handle is wrapped against dataSource, named, and added to its dataset
			// collection, while mapNames stays null.
			if ((result) && (type != FileType.CityGML) && (type != FileType.ModelGIM) && (dataSource != null)) {
				
				int succedCount = DataImport3DNative.jni_GetSucImportDatasetCount(getHandle());
				long[] sucDatasets =new long[succedCount];
				int[] sucDatasetTypes=new int[succedCount];				
				DataImport3DNative.jni_GetSucImportDatasets(getHandle(), sucDatasets, sucDatasetTypes);

				datasetNames = new String[succedCount];
				
				for (int i = 0; i < succedCount; i++) {
					Dataset dataset = InternalDatasetVector.createInstance(sucDatasets[i], dataSource);
					datasetNames[i] = dataset.getName();
					if (dataset != null) {
						InternalDatasets.add(dataSource.getDatasets(), dataset);
					}
				}
			}
			// Every setting is recorded, including ones whose result is false.
			this.importResult.AddSetting(this.importSettings.get(index), datasetNames, mapNames, result);
		}
		
		// Releases the native event link once every setting has been processed; a later
		// addImport3DSteppedListener call creates a new one.
		releaseSelfEventHandle();
		
		return this.importResult;
	}
}
