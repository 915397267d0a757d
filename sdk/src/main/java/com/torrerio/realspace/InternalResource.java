/*
 * Supplies shared static helpers for this package: it builds a class loader over HBase and Hadoop
 * client jars found on disk, calls methods and constructors by reflection, and turns resource keys
 * into localized messages. The key constants below name entries in the realspace_resources bundle.
 * loadString resolves those keys and prefixes the text with the caller's name, and classes such as
 * LabelCustomStyle and LatLonGrid use it to build exception messages. The reflection helpers catch
 * failures inside their try blocks, print the stack trace and return null, so callers must treat
 * null as failure.
 */
package com.torrerio.realspace;

import com.torrerio.data.Environment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.NoSuchFileException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

class InternalResource {
	/**
	 * Private and empty so the class is never instantiated; every member is static.
	 */
	private InternalResource() {

	}

	/**
	 * Returns a URLClassLoader over every file in lib whose name contains hbase-client,
	 * hbase-common or hadoop-common. When lib yields no match it uses the matching files in
	 * extJars instead, and it returns null when neither place has a match. URLClassLoader(URL[])
	 * uses the system class loader as parent, so classes outside these jars still resolve.
	 */
	static URLClassLoader getHbaseResourceInfo(){
		String basePath = Environment.getUGOBasePath();
		// lib sits beside the base directory, not inside it. With basePath "/opt/app/bin/",
		// getParent drops the trailing separator and gives "/opt/app", so libPath is
		// "/opt/app/lib/" while the fallback is "/opt/app/bin/extJars/".
		String basePointPath = new File(basePath).getParent();
		String libPath = basePointPath + "/lib/";
		// Joined without a separator, so this names a subdirectory of the base only when basePath
		// ends in one.
		String extJarsPathFrombase = basePath + "extJars/";	
		URLClassLoader urlVirtual = null;
		List<URL> urlArray = new ArrayList<URL>();
	    try {
	    	 String[] libFiles = new File(libPath).list();
	    	 // a missing lib directory must not skip the extJars fallback
	    	 if (libFiles != null) {
	    	 for (String filename : libFiles) {
				// A substring match, so any file whose name includes one of the markers is taken
				// whatever its suffix; hbase-client-1.0.jar and hadoop-common-tests.jar both pass.
				if (filename.contains("hbase-client")||filename.contains("hbase-common")||filename.contains("hadoop-common")) {
					// Builds the URL from the path text as is; with the example above this gives
					// file:/opt/app/lib/hbase-client-1.0.jar.
					URL url = new URL("file:" + libPath + filename);
					urlArray.add(url);
				}
	    	 }
	    	 }
	    	// extJars is read only when lib gave no match, so jars in lib take precedence and the
	    	// two sets are never mixed.
	    	if (urlArray.size()==0) {
				for (String filename : new File(extJarsPathFrombase).list()) {
					if (filename.contains("hbase-client")||filename.contains("hbase-common")||filename.contains("hadoop-common")) {
						URL url = new URL("file:" + extJarsPathFrombase + filename);
						urlArray.add(url);
					}
				}
			}
		} catch (Exception e) {
			 e.printStackTrace();
		}
		// A loader exists only when at least one jar was found; otherwise urlVirtual stays null.
		if(urlArray.size()>0){
			URL[] urlstringArray = new URL[urlArray.size()];
			urlVirtual = new URLClassLoader(urlArray.toArray(urlstringArray));
	    }else{
	    	// The exception is thrown and caught at once only to print a stack trace carrying the
	    	// search path. It never reaches the caller, which gets null.
	    	try {
	    		String message = " hbase related jars not found! require hbase-client, hbase-common，hadoop-common jar in "+extJarsPathFrombase;
				throw new NoSuchFileException(message);
			} catch (NoSuchFileException e) {
				e.printStackTrace();
			}
	    }
		return urlVirtual;
	}
       
	/**
	 * Loads className through the given loader and looks up its public method named methodName
	 * that takes no parameters. Any failure in loading, lookup or the call is printed and yields
	 * null.
	 */
	static Object createObject(URLClassLoader URLVirtual,String className,String methodName,Object ... args){
		Object resultObject = null;
		try{
			Class<?> classJar = URLVirtual.loadClass(className);
			java.lang.reflect.Method method = classJar.getMethod(methodName);
			resultObject = method.invoke(args);
		} catch (Exception e) {
			e.printStackTrace();
		}
		  return resultObject;
	}

	/**
	 * Calls a public method of classType by name, with parameter types taken from the runtime
	 * classes of params. Returns the method's result, or null when the method returns void or
	 * anything inside the try fails.
	 */
	static Object invokeClassMethod(Class<?> classType,String methodName,Object ... params){
		Object resultObject=null;
        Class [] paramTypes = null;
		// With no params, paramTypes stays null, which getMethod treats as an empty list, so a
		// no-argument method is looked up.
		if (params != null && params.length != 0) {
			paramTypes = new Class[params.length];
			for (int i = 0; i < params.length; i++) {
             // Types are exact runtime classes, so a method declared with a primitive, interface
             // or supertype parameter is not found; passing 5 boxes it to Integer, which will not
             // match an int parameter. A null element throws NullPointerException here, outside
             // the try, so it reaches the caller.
             paramTypes[i] = params[i].getClass();
			}
		}
		try {
			Method method = classType.getMethod(methodName, paramTypes);
			method.setAccessible(true);
			// The Class object is passed as receiver, which Method.invoke ignores for static
			// methods. For an instance method the call throws, the trace is printed and null is
			// returned.
			resultObject = method.invoke(classType, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultObject;
	}

	/**
	 * Same lookup and call as invokeClassMethod, but on obj's runtime class with obj as receiver,
	 * so it reaches public instance methods, including inherited ones. A null obj fails inside the
	 * try and yields null.
	 */
	static Object invokeObjectMethod(Object obj,String methodName,Object ... params){
		Object resultObject=null;
		Class [] paramTypes = null;
		if (params != null && params.length != 0) {
			paramTypes = new Class[params.length];
			for (int i = 0; i < params.length; i++) {
				paramTypes[i] = params[i].getClass();
			}
		}
		try {
			Method method = obj.getClass().getMethod(methodName, paramTypes);
			// Lets the call go through when the method is public but its declaring class is not
			// accessible from here.
			method.setAccessible(true);
			resultObject = method.invoke(obj, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultObject;
	}

	/**
	 * Loads className through classLoader and creates an instance with the constructor whose
	 * parameter types equal the runtime classes of params, the same exact matching the method
	 * helpers use. A null element throws before the try; other failures yield null.
	 */
	static Object newInstance(URLClassLoader classLoader,String className,Object ... params) {
		Object resultObject = null;
		Class [] paramTypes = null;
		if (params != null && params.length != 0)
		{
			paramTypes = new Class[params.length];
			for (int i = 0; i < params.length; i++) {
                paramTypes[i] = params[i].getClass();
			}
		}
		try {
			Class<?> realspaceVersion = classLoader.loadClass(className);
			Constructor<?> constructor = realspaceVersion.getDeclaredConstructor(paramTypes);
			resultObject = constructor.newInstance(params);
		} catch (Exception e) {
			e.printStackTrace();			
		}

		return resultObject;
	}
		
	/**
	 * Builds a message from the trimmed initResult and a newline, followed by the bundle text for
	 * resourcesName. For example, " setRotateX() " with HandleObjectHasBeenDisposed gives
	 * setRotateX(), a newline, then the text under Handle_ObjectHasBeenDisposed.
	 */
	static String loadString(String initResult, String resourcesName, String baseBundleName) {
		// A null or blank prefix becomes empty, so the result is then the bundle text alone with
		// no leading newline.
		if (initResult == null || initResult.trim().equals("")) {
			initResult = "";
		} else {
			initResult = initResult.trim() + "\n";
		}
		try {
			ResourceBundle resources = ResourceBundle.getBundle(baseBundleName);
			String temp = resources.getString(resourcesName);
			temp = initResult + temp;
			return temp;
		} catch (Exception exp) {
			return initResult;
		}
	}
	
	/**
	 * Base name passed to ResourceBundle.getBundle. Each constant below holds a key looked up in
	 * this bundle, not the message itself.
	 */
	public static final String BundleName = "realspace_resources";
	public static final String GlobalEnumValueIsError = "Global_EnumValueIsError";
	public static final String GlobalPathIsNotValid = "Global_PathIsNotValid";
	public static final String GlobalEnumInvalidDerivedClass = "GlobalEnum_InvalidDerivedClass";
	public static final String GlobalInvalidConstructorArgument = "Global_InvalidConstructorArgument";
	public static final String GlobalIndexOutOfBounds = "Global_IndexOutOfBounds";
	public static final String GlobalArgumentObjectHasBeenDisposed = "GlobalArgument_ObjectHasBeenDisposed";
	public static final String GlobalArgumentTypeInvalid = "Global_ArgumentTypeInvalid";
	public static final String GlobalArgumentNull = "Global_ArgumentNull";
	public static final String GlobalInvalidInsertPosition = "Global_InvalidInsertPosition";
	public static final String GlobalUGCFailed = "Global_UGCFailed";
	public static final String GlobalOwnerHasBeenDisposed = "Global_OwnerHasBeenDisposed";
	public static final String HandleDisposableCantCreate = "Handle_DisposableCantCreate";
	public static final String HandleOriginalObjectHasNotBeenDisposed = "Handle_OriginalObjectHasNotBeenDisposed";
	public static final String HandleUndisposableObject = "Handle_UndisposableObject";		
	public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
	public static final String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";
	public static final String InternalVariantUnsupportType = "InternalVariant_UnsupportType";
	public static final String GlobalStringIsNullOrEmpty = "Global_StringIsNullOrEmpty";
	public static final String Feature3DNameIsNotAvailable = "Feature3D_NameIsNotAvailable";
	public static final String Layer3DSettingDatasetVectorInvalidStyle = "Layer3DSettingDatasetVector_InvalidStyle";
	public static final String Layer3DSettingGridInvalidColors = "Layer3DSettingGrid_InvalidColors";
	public static final String MapDontDisposeOldWorkspace = "Map_DontDisposeOldWorkspace";
	public static final String MapWorkspaceIsEmpty = "Map_WorkspaceIsEmpty";
	public static final String CameraArgumentOutOfRange = "Camera_ArgumentOutOfRange";
	public static final String Layer3DUnSuppsortedAdditionalSetting = "Layer3DUnSuppsorted_AdditionalSetting";
	public static final String Layer3DInvalidOfLayerSetting = "Layer3D_TheArgumentOfLayerSettingIsInvalidLayerSettingType";
	public static final String Selection3DTheArgumentOfIDShouldBePositive = "Selection3D_TheArgumentOfIDShouldBePositive";
	public static final String Selection3DTheIDIsNotInSelection = "Selection3D_TheIDIsNotInSelection";
	public static final String Selection3DTheArgumentOfCountIsInvalid = "Selection3D_TheArgumentOfCountIsInvalid";	
	public static final String TerrainLayersThePathOfFileIsInvalid = "TerrainLayers_ThePathOfFileIsInvalid";
	public static final String DistanceShouldMoreThanZERO = "DistanceShouldMoreThanZERO";
	public static final String ThemeRange3DItemInvalidStartValue = "ThemeRange3DItem_InvalidStartValue";
	public static final String ThemeRange3DItemInvalidEndValue = "ThemeRange3DItem_InvalidEndValue";
	public static final String ThemeUnique3DTheUniqueIsExist = "ThemeUnique3D_TheUniqueIsExist";
	public static final String ThemeUniqueItem3DTheUniqueIsExist = "ThemeUniqueItem3D_TheUniqueIsExist";
	public static final String ThemeUnique3DTheDatasetTypeIsUnsupported = "ThemeUnique3D_TheDatasetTypeIsUnsupported";
	public static final String ThemeUnique3DSystemFieldIsReadOnly = "ThemeUnique3D_SystemFieldIsReadOnly";
	public static final String ThemeUnique3DOnlySupportIntegerField = "ThemeUnique3D_OnlySupportIntegerField";
	public static final String ThemeUnique3DTheArgumentOfColorFieldIsNotAvailableFieldName = "ThemeUnique3D_TheArgumentOfColorFieldIsNotAvailableFieldName";
	public static final String ThemeRange3DInvalidStartOrEnd = "ThemeRange3D_TheEndShouldBeBiggerTheStart";
	public static final String ThemeRange3DInvalidEndOfItem ="ThemeRange3D_InvalidEndOfItem";
	public static final String ThemeRange3DInvalidStartOfItem =	"ThemeRange3D_InavlidStartOfItem";
	public static final String ThemeRange3DInvalidSplitValue = "ThemeRange3D_InvalidSplitValue";	
	public static final String ThemeRange3DInvalidCount ="ThemeRange3D_TheCountIsInvalid";
	public static final String ThemeRange3DInvalidRangeParameter = "ThemeRange3D_TheArgumentOfRangeParameterShouldNotBeLessThanOneRange";
	public static final String ThemeRange3DParameterShouldBePositive = "ThemeRange3D_TheArgumentOfRangeParameterShouldBePositive";
	public static final String Scene_FlyMillisecondsShouldMoreThanZERO = "Scene_FlyMillisecondsShouldMoreThanZERO";
	public static final String CameraAltitudeShouldBePositive = "Camera_AltitudeShouldBePositive";
	public static final String CameraHeadingOutOfRange ="Camera_HeadingOutOfRange";
	public static final String CameraLatitudeOutOfRange = "Camera_LatitudeOutOfRange";
	public static final String CameraLongitudeOutOfRange = "Camera_LongitudeOutOfRange";
	public static final String CameraTiltOutOfRange = "Camera_TiltOutOfRange";
	public static final String Feature3DsSpecifiedNameNotExists = "Feature3Ds_SpecifiedNameNotExists";
	public static final String Feature3DSpecifiedNameNotExists = "Feature3D_SpecifiedNameNotExists";
	public static final String Layer3DsTheWorkspaceOfDatasetShouldBeTheSameAsScene = "Layer3Ds_TheWorkspaceOfDatasetShouldBeTheSameAsScene";
	public static final String SceneLatitudeOutOfRange = "Scene_LatitudeOutOfRange";
	public static final String SceneLongitudeOutOfRange = "Scene_LongitudeOutOfRange";
	public static final String SceneNameIsInvalid = "Scene_NameIsInvalid";
	public static final String SceneWorkspaceNotExists = "Scene_WorkspaceNotExists";	
	public static final String SceneSpecifiedNameNotExists = "Scene_SpecifiedNameNotExists";
	public static final String Selection3DLayer3DTypeMustBeDataset = "Selection3D_Layer3DTypeMustBeDataset";
	public static final String Selection3DLayer3DDatasetTypeMustBeVector = "Selection3D_Layer3DDatasetTypeMustBeVector";
	public static final String SceneFlyGeometryShouldNotBeNull = "Scene_FlyGeometryShouldNotBeNull";
	public static final String SceneCameraFOVOutOfRange = "Scene_CameraFOVOutOfRange";
	public static final String TransparentColorToleranceShouldBetween0And255 = "TransparentColorTolerance_ShouldBetween0And255";
	public static final String Layer3DsAddDataNameAndLayer3DTypeIsNotMatching = "Layer3Ds_AddDataNameAndLayer3DTypeIsNotMatching";
	public static final String Layer3DsLayerNameIsExist = "Layer3Ds_LayerNameIsExist";
	public static final String Layer3DsAddDatasetTypeAndLayer3DTypeIsNotMatching = "Layer3Ds_AddDatasetTypeAndLayer3DTypeIsNotMatching";
	public static final String TerrainLayersLayerNameIsExist = "TerrainLayers_LayerNameIsExist";
	public static final String Layer3DModelFeatureGeometryTypeShouldBeGeoModel = "Layer3DModel_FeatureGeometryTypeShouldBeGeoModel";
	public static final String SceneFlyPlaySpeedRatioShouldMoreThanZERO = "Scene_FlyPlaySpeedRatioShouldMoreThanZERO";
	public static final String SceneFlyPlayGeometryTypeUnsupport = "Scene_FlyPlayGeometryTypeUnsupport";
	public static final String SceneMaxCameraDistanceShouldNotBeNegative = "Scene_MaxCameraDistanceShouldNotBeNegative";
	public static final String SceneMinCameraDistanceShouldNotBeNegative = "Scene_MinCameraDistanceShouldNotBeNegative";
	public static final String SceneRenderEnvironmentInvalid = "Scene_RenderEnvironmentInvalid";
	public static final String Layer3DsDataNameAndLayer3DTypeIsNotMatching = "Layer3DsDataNameAndLayer3DType_IsNotMatching";
	public static final String RouteIsAlreadyExist = "Route_IsAlreadyExist";
	public static final String ArgumentShouldBePositive = "Argument_ShouldBePositive";
	public static final String Theme3DGraphTheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys = "Theme3DGraph_TheLengthOfMemoryDoubleValuesShouldBeEqualsWithTheLengthOfMemoryKeys";
	public static final String Theme3DGraphTypeShouldNotBeNull = "Theme3DGraphType_ShouldNotBeNull";
	public static final String DisplayPrecisionScaleOutOfRange = "DisplayPrecisionScale_OutOfRange";
	public static final String GlobalImageTranOutOfRange = "GlobalImage_Transparency_OutOfRange";
	public static final String GlobalArgumentMustGreaterThanZero = "GlobalArgument_MustGreaterThanZero";
	public static final String Layer3DInvalidAdditionalSettingType = "Layer3D_InvalidAdditionalSettingType";
	/**
	 * Unlike the constants above, this holds message text rather than a bundle key: the same text
	 * getHbaseResourceInfo builds before appending the extJars path.
	 */
	public static final String HbaseRelatedJarNotFound = " hbase related jars not found! require hbase-client, hbase-common，hadoop-common jar in ";
}
