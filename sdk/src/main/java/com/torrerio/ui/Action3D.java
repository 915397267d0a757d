/*
 * Enumerates the interaction actions a scene control supports, as a closed set of singleton
 * constants. Each constant passes the same number as both value and ugcValue to the shared Enum
 * base, so the two numberings never differ here. The numbers are neither contiguous nor grouped by
 * meaning: PAN is 105 while PAN2 is 1, and the measuring actions sit between 31 and 39.
 */
package com.torrerio.ui;

/**
* 场景控件支持的操作交互类型。
*/
public class Action3D extends com.torrerio.data.Enum {
	/**
	 * The constructor is private, so no code outside this class can create another Action3D; every
	 * instance is one of the constants declared below.
	 */
	private Action3D(int value, int ugcValue) {
		// Both numbers go to the Enum base unchanged and nothing here checks for repeats. Every
		// constant shown uses a distinct number, so a new action keeps them apart only if it picks
		// a number not yet taken.
		super(value, ugcValue);
	}

	/**
	* 表示没有操作
	*/
	public static final Action3D NULL = new Action3D(0, 0);
	/**
	* 表示平移场景
	* 场景控件的平移功能。 
	*/
	public static final Action3D PAN = new Action3D(105, 105);
	/**
	* 表示平移场景
	* 场景控件的漫游功能。 
	*/
	public static final Action3D PAN2 = new Action3D(1, 1);
	/**
	* 表示设置选择模式，用于选择模型上、选择图层中的对象
	* 场景控件的选择功能。 
	*/
	public static final Action3D SELECT = new Action3D(10, 10);
	/**
	* 表示设置编辑模式，用于选中对象，通过键盘或者鼠标对其进行编辑
	*/
	public static final Action3D suaEdit = new Action3D(21, 21);
	/**
	* 表示在场景上的测距操作
	* 场景控件的空间距离量测功能。 
	*/
	public static final Action3D MeasureDistance = new Action3D(31, 31);
	/**
	* 表示在场景上的测面操作
	* 场景控件的空间面积量测功能。 
	*/
	public static final Action3D MeasureArea = new Action3D(32, 32);
	/**
	* 表示在场景上的测高操作
	* 场景控件的高度量测功能。 
	*/
	public static final Action3D MeasureAltitude = new Action3D(33, 33);
	/**
	* 表示在场景上的通视操作
	* 场景控件的通视分析功能。 
	*/
	public static final Action3D INTERVISIBILITY = new Action3D(34, 34);

	/**
	* 表示创建点
	*/
	public static final Action3D CREATE_POINT = new Action3D(106, 106);

	/**
	* 表示创建线
	*/
	public static final Action3D CREATE_LINE = new Action3D(107, 107);

	/**
	* 创建折线
	*/
	public static final Action3D CREATE_POLYLINE = new Action3D(108, 108);

	/**
	* 创建多边形
	*/
	public static final Action3D CREATE_POLYGON = new Action3D(109, 109);

	/**
	* 创建矩形
	*/
	public static final Action3D CREATE_RECTANGLE = new Action3D(110, 110);

	/**
	* 表示在场景上选择模型操作
	* 场景控件的选择模型功能。 
	*/
	public static final Action3D SELECTPLOT = new Action3D(200, 200);

	/**
	* 表示地形距离测量操作
	* 场景控件的地形距离测量功能。 
	*/
	public static final Action3D MEASURE_TERRAIN_DISTANCE = new Action3D(37, 37);
	/**
	* 表示地形面积测量操作
	* 场景控件的地形面积测量功能。 
	*/
	public static final Action3D MEASURE_TERRAIN_AREA = new Action3D(38, 38);
	/**
	* 表示水平距离测量操作
	* 场景控件的水平距离测量功能。 
	*/
	public static final Action3D MEASURE_HORIZONTAL_DISTANCE = new Action3D(39, 39);

	/**
	* 增加折线点的标绘动作。
	*/
	public static final Action3D AddPolylinePoint = new Action3D(115, 115);


	/**
	* 创建面状图形对象的操作。
	*/
	public static final Action3D CREATE_GRAPHICOBJECT = new Action3D(120, 120);

};
