/*
 * Constants for CityGML container kinds in three numbered bands: city objects from 1 to 8,
 * geometry by LOD from 10 to 19, and building boundary surfaces from 20 to 22. Every constant uses
 * the same number for value and engine value. CityGMLContainerSeal.setType sends the engine value
 * to native code.
 */
package com.torrerio.data;

/**
 * CityGML 容器的类型：城市对象（建筑、地形、桥梁等）、其几何属性所属的 LOD 层次或边界面。
 */
public class ContainerSealType extends Enum {
	/**
	 * Both numbers go to the Enum base, and each constant below passes one number twice.
	 */
	private ContainerSealType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	// 城市对象
	public static final ContainerSealType Building = new ContainerSealType(1, 1);

	public static final ContainerSealType Relief = new ContainerSealType(2, 2);

	public static final ContainerSealType Bridge = new ContainerSealType(3, 3);

	public static final ContainerSealType LandUse = new ContainerSealType(4, 4);

	public static final ContainerSealType CityFurniture = new ContainerSealType(5, 5);

	public static final ContainerSealType Vegetation = new ContainerSealType(6, 6);

	public static final ContainerSealType Transportation = new ContainerSealType(7, 7);

	public static final ContainerSealType WaterBody = new ContainerSealType(8, 8);

	// 城市对象的几何属性
	public static final ContainerSealType Lod0FootPrint = new ContainerSealType(10, 10);

	public static final ContainerSealType Lod1Solid = new ContainerSealType(11, 11);

	public static final ContainerSealType Lod1MultiSurface = new ContainerSealType(12, 12);

	public static final ContainerSealType Lod2Solid = new ContainerSealType(13, 13);

	public static final ContainerSealType Lod2MultiSurface = new ContainerSealType(14, 14);

	public static final ContainerSealType Lod3MultiSurface = new ContainerSealType(15, 15);

	public static final ContainerSealType Lod3Surface = new ContainerSealType(16, 16);

	public static final ContainerSealType Lod3Geometry = new ContainerSealType(17, 17);

	public static final ContainerSealType Lod4MultiSurface = new ContainerSealType(18, 18);

	/**
	 * Sits in the geometry band at 19, apart from Relief at 2 in the city-object band.
	 */
	public static final ContainerSealType TINRelief = new ContainerSealType(19, 19);

	// 建筑的边界面
	public static final ContainerSealType GroundSurface = new ContainerSealType(20, 20);

	public static final ContainerSealType RoofSurface = new ContainerSealType(21, 21);

	public static final ContainerSealType WallSurface = new ContainerSealType(22, 22);
}
