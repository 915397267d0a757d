/*
 * Holds a native 3D region parameter and the ExpressionParameter objects attached to it, keeping a
 * Java list in parallel with the native expression list. Additions and replacements go to both,
 * but getExpressSize asks native code while getExpression reads the Java list. Every method except
 * the constructor first checks getIsDisposable and throws UnsupportedOperationException when it is
 * false.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

public class Region3DParameter extends InternalHandleDisposable
{
	/**
	 * Java-side references to the added expressions in insertion order, which getExpression
	 * serves.
	 */
	private java.util.ArrayList<ExpressionParameter> expressions = new java.util.ArrayList<ExpressionParameter>();
	/**
	 * 创建默认实例
	 */
	public Region3DParameter()
	{
		setHandle(Region3DParameterNative.jni_New(), true);
	}

	/**
	 * 释放对象
	 */
	public void dispose()
	{
		if (!getIsDisposable())
		{
				String sError = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
				throw new UnsupportedOperationException(sError);
		}
		if (getHandle() != 0)
		{
			Region3DParameterNative.jni_Delete(getHandle());
				clearHandle();
		}
	}

	/**
	 是否处于合法状态。
	*/
	public boolean isValid()
	{
		
		if (!getIsDisposable())
		{
				String sError = InternalResource.loadString("isValid()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
				throw new UnsupportedOperationException(sError);
		}
		return Region3DParameterNative.jni_IsValid(getHandle());
	}

	/**
	 添加表达式参数
	*/

	public void addExpression(ExpressionParameter expressionParameter)
	{
		if (expressionParameter == null)
		{
			return;
		}
		if (!getIsDisposable())
		{
				String sError = InternalResource.loadString("addExpression()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
				throw new UnsupportedOperationException(sError);
		}
		// A duplicate is not added to the list again, yet jni_AddExpression is still called for
		// it, so native code sees every call while the list keeps one entry per object.
		if (!expressions.contains(expressionParameter))
		{
				expressions.add(expressionParameter);
		}

		long hExpression = InternalHandle.getHandle(expressionParameter);
		Region3DParameterNative.jni_AddExpression(getHandle(), hExpression);
	}
	
	/** 
	 返回当前的表达式个数
	*/
	public int getExpressSize()
	{
		
		if (!getIsDisposable())
		{
				String sError = InternalResource.loadString("getExpressSize()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
				throw new UnsupportedOperationException(sError);
		}
		return Region3DParameterNative.jni_GetExpressSize(getHandle());
	}
	
	/**  
	 根据索引获取表达式
	 
	 @param index 要获取的索引
	 @return ExpressionParameter 对象
	*/
	public ExpressionParameter getExpression(int index)
	{
		
		if (!getIsDisposable())
		{
				String sError = InternalResource.loadString("getExpression()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
				throw new UnsupportedOperationException(sError);
		}

				// Out-of-range indexes return null instead of throwing: with two expressions,
				// index 2 or higher yields null.
				if(expressions.size()== 0 || expressions.size() <= index)
		{
			return null;
		}

		return expressions.get(index);
	}

	/** 
	 根据索引设置表达式
	 
	 @param index 要设置的索引
	 @param expressionParameter ExpressionParameter 对象
	*/

	public void setExpression(int index, ExpressionParameter expressionParameter)
	{
		if (expressionParameter == null || index < 0)
		{
			return;
		}
		if (!getIsDisposable())
		{
				String sError = InternalResource.loadString("setExpression()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
				throw new UnsupportedOperationException(sError);
		}

		long hExpression = InternalHandle.getHandle(expressionParameter);
		Region3DParameterNative.jni_SetExpression(getHandle(), index, hExpression);
		// Native code always receives the new expression, but the Java list is only replaced in
		// place and never grows: with two entries, index 5 updates native state and leaves the
		// list unchanged.
		if (index < expressions.size())
		{
			expressions.set(index, expressionParameter);
		}
	}
}
