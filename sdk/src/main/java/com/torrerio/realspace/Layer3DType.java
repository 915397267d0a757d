/*
 * Fixed set of 3D layer kinds, each constant passing a value and a ugcValue to
 * com.torrerio.data.Enum, and in every constant the two numbers are equal. The numbers run without
 * gaps from 0 to 35, then jump to 43–45, and CITYGML (44) is declared before MODELINSTANCE (43),
 * so declaration order does not follow value order. Layer3DVideo.create tags its creation event
 * with DATASET's value.
 */
package com.torrerio.realspace;

/**
 * 图层类型。<br>
 */
public class Layer3DType extends com.torrerio.data.Enum {
	/**
	 * The private constructor keeps the set closed to the constants declared here.
	 */
	private Layer3DType(int value, int ugcValue)
	{
		// Both numbers go to the base Enum unchanged.
		super(value, ugcValue);
	}
	/**
	 * 无类型。
	 */
	public static final Layer3DType NONE = new Layer3DType(0, 0);
	/**
	 * 图像类型。
	 */
	public static final Layer3DType IMAGEFILE = new Layer3DType(1, 1);
	/**
	 * kml类型。
	 */
	public static final Layer3DType KML = new Layer3DType(2, 2);
	/**
	 * 数据集类型。
	 */
	public static final Layer3DType DATASET = new Layer3DType(3, 3);
	/**
	 * GE图像类型。
	 */
	public static final Layer3DType GEIMAGE = new Layer3DType(4, 4);
	/**
	 * GPS类型。
	 */
	public static final Layer3DType TRACKING = new Layer3DType(5, 5);
	/**
	 * 屏幕图层类型。
	 */
	public static final Layer3DType SCREEN = new Layer3DType(6, 6);
	/**
	 * 模型类型。
	 */
	public static final Layer3DType MODEL = new Layer3DType(7, 7);
	/**
	 * 地形类型。
	 */
	public static final Layer3DType TERRAIN = new Layer3DType(8, 8);
	/*
	 * 地图类型。
	 */
	public static final Layer3DType MAP = new Layer3DType(9, 9);
	/*
	 * 矢量文件类型。
	 */
	public static final Layer3DType VECTORFILE = new Layer3DType(10, 10);
	/*
	 * 网络类型。
	 */
	public static final Layer3DType WMS = new Layer3DType(11, 11);
	/*
	 * WMTS类型。
	 */
	public static final Layer3DType WMTS = new Layer3DType(12, 12);
	/*
	 * 影像类型。
	 */
	public static final Layer3DType DATASETIMAGE = new Layer3DType(13, 13);
	/*
	 * 矢量类型。
	 */
	public static final Layer3DType DATASETVECTOR = new Layer3DType(14, 14);
	/*
	 * osgb类型。
	 */
	public static final Layer3DType OSGB = new Layer3DType(15, 15);
	/*
	 * ModelPro类型。
	 */
	public static final Layer3DType DATASETMODELPRO = new Layer3DType(16, 16);
	/*
	 * 体类型。
	 */
	public static final Layer3DType DATASETVOLUME = new Layer3DType(17, 17);
	/*
	 * 标绘类型。
	 */
	public static final Layer3DType PLOTTING = new Layer3DType(18, 18);
	/*
	 * 不规则分幅地形类型。
	 */
	public static final Layer3DType TINTERRAIN = new Layer3DType(19, 19);
	/*
	 * 动态模型类型。
	 */
	public static final Layer3DType DYNAMICMODEL = new Layer3DType(20, 20);
	/*
	 * 体文件类型。
	 */
	public static final Layer3DType VOLUMEFILE = new Layer3DType(21, 21);
	/*
	 * Bingmaps类型。
	 */
	public static final Layer3DType BINGMAPS = new Layer3DType(22, 22);
	/*
	 * GOOGLEMAPS类型。
	 */
	public static final Layer3DType GOOGLEMAPS = new Layer3DType(23, 23);
	/*
	 * Openstreetmaps类型。
	 */
	public static final Layer3DType OPENSTREETMAPS = new Layer3DType(24, 24);
	/*
	 * 分组类型。
	 */
	public static final Layer3DType GROUP3D = new Layer3DType(25, 25);
	/*
	 * 矢量点图层类型。
	 */
	public static final Layer3DType DATASETVECTORPOINT = new Layer3DType(26, 26);
	/*
	 * 矢量线区图层类型。
	 */
	public static final Layer3DType DATASETVECTORLR = new Layer3DType(27, 27);
	/*
	 * CodeSigner图层类型。
	 */
	public static final Layer3DType CODESIGNER = new Layer3DType(28, 28);
	/*
	 * Field图层类型。
	 */
	public static final Layer3DType FIELD = new Layer3DType(29, 29);
	/*
	 * osgbGroup图层类型。
	 */
	public static final Layer3DType OSGBGROUP = new Layer3DType(30, 30);
	/*
	 * 栅格类型。
	 */
	public static final Layer3DType GRID = new Layer3DType(31, 31);
	/*
	 * 场文件类型。
	 */
	public static final Layer3DType FIELDFILE = new Layer3DType(32, 32);
	/*
	 * DATASETVECTORPLOTTING 类型
	 */
	public static final Layer3DType DATASETVECTORPLOTTING = new Layer3DType(33, 33);
	/**
	 * ARCGISMAPS and ARDATASET continue the numbering at 34 and 35; no constant uses 36 through
	 * 42.
	 */
	public static final Layer3DType ARCGISMAPS = new Layer3DType(34, 34);

	/**
	 * Like every constant here, its value and ugcValue are identical.
	 */
	public static final Layer3DType ARDATASET = new Layer3DType(35, 35);

	/*
	 * CITYGML 类型
	 */
	public static final Layer3DType CITYGML = new Layer3DType(44, 44);

	/*
	 * MODELINSTANCE 类型
	 */
	public static final Layer3DType MODELINSTANCE = new Layer3DType(43, 43);

	/*
	 * MODELTILE 类型
	 */
	public static final Layer3DType MODELTILE = new Layer3DType(45, 45);
}
