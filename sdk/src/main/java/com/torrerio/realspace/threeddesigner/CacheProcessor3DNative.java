/*
 * Declares static native entry points that process 3D model caches and TIN surfaces. Caches are
 * named by folder path, and geometries are passed as native handles in longs or long arrays. Most
 * calls report success as a boolean. The match, intersection and extraction calls instead return
 * arrays of native handles or doubles for the caller to wrap. Several operations come as
 * overloads: one form takes a single path, and another takes separate source, destination and
 * history paths. Choices such as clip type and constraint type cross the boundary as plain ints.
 */
package com.torrerio.realspace.threeddesigner;

class CacheProcessor3DNative {
    /**
     * Both build calls take the same parameters: a surface handle, a region handle, an LOD level,
     * a precision, texture and output folders, and two flags.
     */
    public static native boolean jni_BuildOSGB(long surface, long region, int lodLevel,int precision, String texturePath, String outputPath, boolean isAppend, boolean isCleanTexture);
    public static native boolean jni_BuildS3M(long surface, long region, int lodLevel,int precision, String texturePath, String outputPath, boolean isAppend, boolean isCleanTexture);
    /**
     * The paged LOD info call has two forms: one takes only the folder, the other also takes an
     * integer zoom level change.
     */
    public static native boolean jni_BuildPagedLODInfo1(String osgbFolder);
    public static native boolean jni_BuildPagedLODInfo2(String osgbFolder, int deltaZoomLevel);	//传参：源缓存路径，密度影响更改
    /**
     * The short overload takes one path and the clip handles; the long one adds destination and
     * history cache paths.
     */
    public static native boolean jni_Clip(String param, long[] param2, int clipType, int constraintType);
    public static native boolean jni_Clip(String srcCachePath, long[] srcGeometries, String dstCachePath, String historyCachePath, int clipType, int constraintType);
    public static native boolean jni_ClipTIN(String param, long[] param2, int clipType, int constraintType);
    /**
     * In this overload constraintType comes before clipType, the reverse of jni_Clip and of the
     * short jni_ClipTIN, so check the argument order on each call.
     */
    public static native boolean jni_ClipTIN(String srcCachePath, long[] clipRegion, String dstCachePath, String historyCachePath, int constraintType, int clipType);
    public static native boolean jni_Cull(String param, long[] param2);
    /**
     * Cull2 takes the same path and handle array as jni_Cull plus one more native handle.
     */
    public static native boolean jni_Cull2(String param, long[] param2,long slopes);
    public static native boolean jni_DiscretExtremum(String modelCachePath, long lineSets, String dstCachePath, String exportPath);
    public static native boolean jni_EraseTIN(String param, long[] param2);
    /**
     * Returns a native handle as a long, read from one OSGB path at the given LOD level.
     */
    public static native long jni_ExtractTINSurface(String onePathOfOSGB, int lodLevel);
    public static native String[] jni_GetHistory(String historyPath);
    public static native boolean jni_HasPagedLODInfo(String cachePath);
    public static native boolean jni_HollowTIN(String param, long[] param2, int clipType, int constraintType);
    /**
     * As with jni_ClipTIN, the long HollowTIN overload takes constraintType before clipType, while
     * the short one takes clipType first.
     */
    public static native boolean jni_HollowTIN(String srcCachePath, long[] clipRegion, String dstCachePath, String historyCachePath, int constraintType, int clipType);
    public static native boolean jni_Mosaic(String param, long[] param2);
    public static native boolean jni_Mosaic(String param, long[] param2, int param3);
    /**
     * These Mosaic overloads differ only in parameter types; this one puts the destination path
     * first and the source path after the int.
     */
    public static native boolean jni_Mosaic(String dstCachePath, long[] clipRegion, int constraintType, String srcCachePath, String historyCachePath);
    public static native boolean jni_Mosaic(String srcCachePath, long[] clipRegion, String dstCachePath, String historyCachePath);
    public static native boolean jni_MosaicTIN(String param, long[] param2);
    public static native boolean jni_MosaicTIN(String srcCachePath, long[] clipRegion, String dstCachePath, String historyCachePath);
    /**
     * Belongs with jni_HasPagedLODInfo and the two paged LOD info builders, all keyed by a cache
     * folder path.
     */
    public static native boolean jni_RemovePagedLODInfo(String cachePath);
    /**
     * The replacement color crosses as a single int.
     */
    public static native boolean jni_ReplaceTextureByColor(String dstCachePath, long[] clipRegion, int replacementColor);
    /**
     * Returns void, so no success flag comes back from the rollback.
     */
    public static native void jni_RollBack(String param, String param2);
    public static native boolean jni_UnionTIN(String param, long[] param2);
    /**
     * Results come back as raw native handles in a long array for the caller to wrap.
     */
    public static native long[] jni_GeometryMatch(String srcCachePath, long[] sceneSurface, long sceneBoundary);
    public static native long[] jni_GeometryIntersection(String srcCachePath, long[] sceneSurface);

    /**
     * Unlike its neighbours, this call takes a native handle as its first argument rather than a
     * path; isOutputTIN is a plain flag.
     */
    public static native long[] jni_GeometryMatchTIN(long param, String param2, long[] param3, long slope, boolean isOutputTIN);

    /**
     * 批量裁剪模型缓存。。。
     * @param cachePath 模型缓存路径
     * @param geometry 裁剪结构数组
     * @param slop 坡度
     */
    public static native boolean jni_MosaicSlope(String cachePath, long[] geometry, double slop);

    /**
     * The numbered slope variants follow one scheme: 2 takes an angle with separate destination
     * and history paths, 3 takes a second handle array in place of the angle, and 4 combines a
     * slope handle array with those paths. The TIN forms below mirror them.
     */
    public static native boolean jni_MosaicSlope2(String srcCachePath, long[] clipRegion, String dstCachePath, String historyCachePath, double angle);
    public static native boolean jni_MosaicSlope3(String param, long[] param2, long[] param3);
    public static native boolean jni_MosaicSlope4(String srcCachePath, long[] clipRegion, long[] slope, String dstCachePath, String historyCachePath);
    public static native boolean jni_MosaicTINSlope(String param, long[] param2, double param3);
    public static native boolean jni_MosaicTINSlope2(String srcCachePath, long[] clipRegion, String dstCachePath, String historyCachePath, double angle);
    public static native boolean jni_MosaicTINSlope3(String param, long[] param2, long[] param3);
    public static native boolean jni_MosaicTINSlope4(String srcCachePath, long[] clipRegion, long[] slope, String dstCachePath, String historyCachePath);


    /**
     * 纹理和接地裁剪.
     *
     * @param cachePath 模型缓存路径.
     * @param exportPath 导出的数据路径.
     * @param edgeMode 边的精度.
     * @param geometry 需要裁剪的面.
     * @param projection 是否需要投影.
     * @param precision 压平精度.
     * @return 是否成功.
     */
    public static native boolean jni_CompTextureAndDiscret(String cachePath , String exportPath , int edgeMode, long geometry , String projection, int precision);


    //ClipConfigFile geometry + texture
    public static native boolean jni_ClipConfigFile(String modelCacheFder , String configJson , long[] sceneSurface , long sceneBount);


    /**
     * 缓存裁剪(裁剪几何约束和模型约束).
     *
     * @param offset 补偿距离.
     * @param prjCoordSys 投影参数.
     * @param dstCachePath 源模型缓存.
     * @param clipRegion 裁剪(几何约束).
     * @param slope 裁剪(模型约束).
     * @return 是否成功.
     */

    public static native boolean jni_Clip2(long offset, long prjCoordSys , String dstCachePath , long[] clipRegion , long slope);


    /**
     * 缓存裁剪(只裁剪几何约束).
     *
     * @param slopebyte 源模型缓存.
     * @param slopes 裁剪(几何约束).
     * @param prjCoordSys 投影参数.
     * @param ignoreTexture 预留参数.
     * @return 是否成功.
     */
    public static native boolean jni_Intersect2(long offset, byte[] slopebyte , long[] slopes , long prjCoordSys , int ignoreTexture);



    /**
     * 缓存裁剪(只裁剪几何约束).
     *
     * @param dstCachePath 源模型缓存.
     * @param clipRegion 裁剪(几何约束).
     * @return 是否成功.
     */
    public static native boolean jni_UnionTINSurface(String dstCachePath, long[] clipRegion);

    /**
     * 缓存裁剪(只裁剪几何约束).
     *
     * @param dstCachePath 源模型缓存.
     * @param Slopes 裁剪(几何约束).
     * @return 是否成功.
     */
    public static native boolean jni_EraseTINSurface(String dstCachePath, long[] Slopes);

    /**
     * 缓存求交.
     *
     * @param sourceData 源模型缓存.
     * @param sceneBoundary 裁剪(几何约束).
     */
    public static native long[] jni_BoolOperationTIN(String sourceData, long[] sceneBoundary, int ignoreTexture);


    /**
     * 缓存求交.
     *
     * @param SourceGeometry 源模型缓存.
     * @param srcCachePath 裁剪(几何约束).掘进面集合
     * @param clipRegion 非封闭裁剪面集合
     * @return 是否成功.
     */
    public static native boolean jni_Intersect(long SourceGeometry, String srcCachePath, long[] clipRegion , long input);




    /**
     * Returns a double array rather than handles or a success flag.
     */
    public static native double[] jni_PointToSurfaceShortestDistance(String srcCachePath, long[] sceneSurface);//点离面最短距离



    // 裁剪（接地）
    public static native long [] jni_GetClipGeometryByS3M(String srcCachePath, long[] surface, double beyond);

    /**
     * Same inputs as jni_GeometryMatch, plus a trailing capDis value.
     */
    public static native long []  jni_GeometryMatch2(String srcCachePath, long[] sceneSurface, long sceneBoundary, double capDis);
    /**
     * Takes several source cache paths at once instead of one.
     */
    public static native long []  jni_GeometryMatch3(String [] srcCachePath, long[] sceneSurface, long sceneBoundary);
    // GGROUNDCLIP API
    public static native boolean jni_ModelToDSM(String srcCachePath, long outputSpace, String dstCachePath, double rightDis, double leftDis, double lrInterval, double bfInterval, double reSample);

    /**
     * The boolean is the only result that reaches Java; the cache and point cloud paths are passed
     * through unchanged.
     */
    public static native boolean jni_ComputeDistancesFromPointCloudToModels (String param , long[] param2,String exportCachePath ,String pointCloudPath); //点云超欠挖算法
    /**
     * Returns a flat double array; verticalTolerance is passed to native as given.
     */
    public static native double[] jni_GetIntersectPointSet(String cachePath, long[] dip, double verticalTolerance);

    /**
     * jni_Process takes an analysis result handle. jni_Process2 instead takes a boundary handle, a
     * vertex-check flag, a projection mode and an interval. Both take a LAS path.
     */
    public static native boolean jni_Process(String srcCachePath , long[] sceneSurface, String dstCachePath,String lasPath, long heightFieldAnalysisResult);

    public static native boolean jni_Process2(String srcCachePath , long[] sceneSurface, long sceneBoundary,boolean isCheckVert,String lasPath, String dstCachePath,    int projMode, int interval);

    /**
     * Takes the cache path and an integer subdivision level.
     */
    public static native boolean jni_SubdivideTIN(String srcCachePath, int level);

    // EXTRACTSHAPE
    public static native long []  jni_ExtractPowerLinesFromPointCloud(String srcCachePath);

}
