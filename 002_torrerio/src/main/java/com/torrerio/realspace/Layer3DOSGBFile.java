package com.torrerio.realspace;

public class Layer3DOSGBFile extends Layer3D {
	/**
	 * 分别通过Layer的句柄和对应的图层集来实例化一个对象。
	 * 
	 * @param handle Layer的句柄
	 */
	Layer3DOSGBFile(long handle, Layer3Ds layers){
		super(handle, layers);
	}

	@Override
	protected void clearHandle() {
		
		super.clearHandle();
	}

}
