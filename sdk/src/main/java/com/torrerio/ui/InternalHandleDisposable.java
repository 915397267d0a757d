/*
 * Lets ui-package code set the disposable flag on any data-package handle object by forwarding
 * through a subclass of that base class.
 */
package com.torrerio.ui;

abstract class InternalHandleDisposable extends com.torrerio.data.InternalHandleDisposable{
    
	protected InternalHandleDisposable(){
	
	}
	public static  void setIsDisposable(com.torrerio.data.InternalHandleDisposable ncbindingDisposable,boolean isDisposable)
	{
		com.torrerio.data.InternalHandleDisposable.setIsDisposable(ncbindingDisposable, isDisposable);
	}
}
