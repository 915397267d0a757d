package com.torrerio.realspace.threeddesigner.GIMConvert;

import com.torrerio.data.Point3D;

/**
 * 三维向量类
 */
class Vector3D extends Point3D {
	public Vector3D() {
		z = y = x = 0;
	}

	public Vector3D(double x, double y, double z) {
		this.x=x;
		this.y=y;
		this.z=z;
	}

	/**
	 * The coordinates are copied, so later changes to p3d do not affect this vector.
	 */
	public Vector3D(Point3D p3d) {
		this.x=p3d.getX();
		this.y=p3d.getY();
		this.z=p3d.getZ();
	}

	/**
	 * 以逗号分隔解析字符串为向量
	 * @param x 字符串
	 */
	public static Vector3D parseVector(String x) {
		try {
			Vector3D point=new Vector3D();
			String[] strValue = x.split(",");
			// Any input other than exactly three numbers separated by commas gives the zero
			// vector, for example "1,2" or "1,a,3". A null string also gives zero through the
			// catch.
			if(strValue.length != 3){
				return point;
			}
			point.x=Double.parseDouble(strValue[0]);
			point.y=Double.parseDouble(strValue[1]);
			point.z=Double.parseDouble(strValue[2]);
			return  point;
		}
		catch (Exception e){
			return  new Vector3D();
		}
	}

	/**
	 * 两个 Vector3D 相减
	 * @param right 右表达式
	 * @return 差向量
	 */
	public Vector3D subtract(Vector3D right) {
		// All arithmetic returns a new vector and leaves this one unchanged.
		Vector3D left  = this;

		return new Vector3D(left.x - right.x, left.y - right.y, left.z - right.z);
	}


	/**
	 * 向量与标量乘
	 * @param scalar 标量
	 * @return 积向量
	 */
	public Vector3D scale(double scalar) {
		Vector3D vec  =this;
		return new Vector3D(vec.x * scalar, vec.y * scalar, vec.z * scalar);
	}

	/**
	 *  向量归一化
	 * @return 参数向量的单位向量
	 */
	public Vector3D normalize() {
		// A zero vector gives NaN components here, because each one is 0/0.
		double length = this.length();
		return new Vector3D(x / length, y/ length, z / length);
	}

	/**
	 * 向量相加
	 * @param right Vector3d
	 * @return Vector3d
	 */
	public Vector3D add(Vector3D right) {
		Vector3D left  = this;

		return new Vector3D(left.x + right.x, left.y + right.y, left.z + right.z);
	}

	/**
	 * 向量与标量相除
	 * @param divisor 除数
	 * @return 对应的向量
	 */
	public Vector3D divide(double divisor) {
		Vector3D vector  = this;
		// A divisor of 0 gives infinite or NaN components.
		return new Vector3D(vector.x/ divisor, vector.y/ divisor, vector.z/ divisor);
	}

	/**
	 * 向量叉乘
	 * @param v1 另一向量
	 * @return 当前向量与v1的叉积
	 */
	public Vector3D cross(Vector3D v1) {
		Vector3D v3d = new Vector3D();
		Vector3D v2d = this;

		// The result is this × v1, so (1,0,0) × (0,1,0) gives (0,0,1).
		v3d.x = v2d.y * v1.z - v2d.z * v1.y;
		v3d.y = v2d.z * v1.x - v2d.x * v1.z;
		v3d.z = v2d.x * v1.y - v2d.y * v1.x;

		return v3d;
	}

	/**
	 * 向量的模
	 * @return double
	 */
	public double length() {
		return Math.sqrt(squaredLength());
	}

	/**
	 * 向量的模
	 * @return double
	 */
	public double norm() {
		// This gives the same result as length().
		Vector3D vector3d = this;
		return Math.sqrt(vector3d.x * vector3d.x + vector3d.y * vector3d.y + vector3d.z * vector3d.z);
	}

	/**
	 * 向量的模的平方
	 * @return double
	 */
	public double squaredLength() {
    return x * x + y * y + z * z;
	}

	public static Vector3D ZERO;
}
