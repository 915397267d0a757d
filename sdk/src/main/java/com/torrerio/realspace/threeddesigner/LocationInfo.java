package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Point3D;

/**
 * @brief 记录点状客体最近距离中对应的点ID、点状距离和迁移后的点状位置。
 * 
 */
public class LocationInfo {
	/**
	 * 最近距离
	 */
	private double distance = 0;
	/**
	 * 距离客体的平面位置距离平面最近距离最小的点位置
	 */
	private Point3D position = new Point3D();
	
	/**
	 * 空间客体中可以移动的最小ID
	 */
	private int ID = -1;
	
	/**
	 * Stores the given point itself, not a copy, so later changes to that point show here.
	 */
	public LocationInfo(int ID,Point3D position,double distance) {
		this.position = position;
		this.ID = ID;
		this.distance = distance;
	}
	
	/**
	 * Defaults are distance 0, a new Point3D and ID -1.
	 */
	public LocationInfo() {
	}
	
	/**
	 * @brief 获取最近距离。
	 * @return 最近距离。
	 */
	public double getDistance() {
		return distance;
	}
	/**
	 * @brief 设置最近距离。
	 * @param distance 所要设置的最近距离。
	 */
	public void setDistance(double distance) {
		this.distance = distance;
	}
	
	/**
	 * @brief 获取平面二维距离最近地址。
	 * @return 最近的平面距离地址。
	 */
	public Point3D getPosition() {
		// Returns the stored object, so changing it changes this record.
		return position;
	}
	/**
	 * @brief 设置平面二维最近距离地址。
	 * @param position 所要设置的平面距离地址。
	 */
	public void setPosition(Point3D position) {
		this.position = position;
	}
	
	/**
	 * @brief 获取点状客体可以移动的最小ID。
	 * @return 点状客体可以移动的最小ID。
	 */
	public int getID() {
		return ID;
	}
	/**
	 * @brief 设置点状客体可以移动的最小ID。
	 * @param ID 点状客体可以移动的最小ID。
	 */
	public void setID(int ID) {
		this.ID = ID;
	}
	
}
