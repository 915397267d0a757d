/*
 * Wraps a native expression-surface parameter object behind a long handle and forwards each getter
 * and setter to a static JNI method in ExpressionParameterNative. The constructor creates the
 * handle and dispose frees it. Every accessor first checks that the instance is disposable and
 * that its handle is nonzero, and throws UnsupportedOperationException otherwise, so nothing may
 * be read or written after dispose. The step values and the expression pass straight through. The
 * constant table and the three ranges are converted between HashMap or Point2D values and flat
 * arrays on the way across.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Point2D;

import java.util.HashMap;

/**
 * 公式曲面构建参数类
 * 
 */
public class ExpressionParameter extends InternalHandleDisposable
{
	/**
	 * 创建ExpressionParameter类
	 */
	public ExpressionParameter()
	{
		// Registers the new native object with the true flag, the same flag ExtrudedBody uses for
		// objects it creates, rather than the false it passes for handles it only wraps.
		setHandle(ExpressionParameterNative.jni_New(), true);
	}

	/**
	 * 释放对象
	 * 
	 * @throws UnsupportedOperationException
	 */
	public void dispose()
	{
		// A non-disposable instance cannot be released here; the message text is looked up under
		// the Handle_UndisposableObject key of the ThreeDDesigner_resources bundle.
		if (!this.getIsDisposable())
		{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// A zero handle means the object was already released, so a second dispose call does
		// nothing instead of deleting twice.
		if (this.getHandle() != 0)
		{
			ExpressionParameterNative.jni_Delete(this.getHandle());
			// Clearing the handle makes every later accessor fail its zero-handle guard instead of
			// passing a freed handle to native code.
			this.clearHandle();
		}
	}

	/**
	 * 获得数学表达式
	 * 
	 * @return 返回的数学表达式
	 */
	public String getMathExpression()
	{
		// Fails both when the instance is not disposable and after dispose has cleared the handle;
		// every accessor below repeats this guard, passing its own method name as the first
		// resource argument.
		if (!this.getIsDisposable() || this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getMathExpression()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		return ExpressionParameterNative.jni_GetMathExpression(this.getHandle());
	}

	/**
	 * 设置数学表达式
	 * 
	 * @param value 设置的数学表达式 
	 */
	public void setMathExpression(String value)
	{
		if (!this.getIsDisposable() || this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setMathExpression()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		ExpressionParameterNative.jni_SetMathExpression(this.getHandle(), value);
	}

	/**
	 * 获得异常消息
	 * 
	 * @return 返回的异常消息
	 */
	public String getErrorMessage()
	{
		if (!this.getIsDisposable() || this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getErrorMessage()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// Nothing in this class writes the error message, so it reports only what the native
		// object itself has recorded.
		return ExpressionParameterNative.jni_GetErrorMessage(this.getHandle());
	}
	
	/**
	 * 获取X的模型采样间隔
	 * 
	 * @return 返回的X的模型采样间隔
	 */
	public double getXStep()
	{
		if (!this.getIsDisposable() || this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getXStep()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		return ExpressionParameterNative.jni_GetXStep(getHandle());
	}
	
	/**
	 * 设置X的模型采样间隔
	 * 
	 * @param value 设置X的模型采样间隔
	 */
	public void setXStep(double value)
	{
		if (!this.getIsDisposable() || this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setXStep()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		ExpressionParameterNative.jni_SetXStep(this.getHandle(), value);
	}
		
	/**
	 * 获取Y的模型采样间隔
	 * 
	 * @return 返回的Y的模型采样间隔
	 */
	public double getYStep()
	{
		if (!this.getIsDisposable() || this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getYStep()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		return ExpressionParameterNative.jni_GetYStep(getHandle());
	}

	/**
	 * 设置Y的模型采样间隔
	 * 
	 * @param value 设置Y的模型采样间隔
	 */
	public void setYStep(double value)
	{
		if (!this.getIsDisposable() || this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setYStep()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		ExpressionParameterNative.jni_SetYStep(this.getHandle(), value);
	}
		
	/**
	 * 获取Z的模型采样间隔
	 * 
	 * @return 返回的Z的模型采样间隔
	 */
	public double getZStep()
	{
		if (!this.getIsDisposable() || this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getZStep()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		return ExpressionParameterNative.jni_GetZStep(getHandle());
	}

	/**
	 * 设置Z的模型采样间隔 
	 * 
	 * @param value 设置Z的模型采样间隔
	 */
	public void setZStep(double value)
	{
		if (!this.getIsDisposable() || this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setZStep()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		ExpressionParameterNative.jni_SetZStep(this.getHandle(), value);
	}
	
	/**
	 * 获取添加参数
	 * 
	 * @return 返回的添加参数
	 */
	public HashMap<String, Double> getConstantTable()
	{
		if (!this.getIsDisposable() || this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getConstantTable()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// Native code returns names and values interleaved as strings: index 2i holds a name and
		// 2i+1 its value, so {"a","1.5","b","2"} becomes {a=1.5, b=2.0}.
		String[] keys = ExpressionParameterNative.jni_GetConstantTable(getHandle());
		HashMap<String, Double> map = new HashMap<String, Double>();
		// Integer division by two drops a trailing unpaired element of an odd-length array, and a
		// repeated name keeps the value that appears last.
		for (int i = 0; i < keys.length / 2; i++)
		{
			// Double.valueOf throws NumberFormatException if a value string cannot be parsed as a
			// double.
			map.put(keys[2 * i], Double.valueOf(keys[2 * i + 1]));
		}
		return map;
	}

	/**
	 * 设置添加参数
	 * 
	 * @param tableValues 设置的添加参数 
	 */
	public void setConstantTable(HashMap<String, Double> tableValues)
	{
		if (!this.getIsDisposable() || this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setConstantTable()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// The two arrays stay parallel in the map's iteration order, so keys[i] names values[i]; a
		// null map throws NullPointerException at size().
		String[] keys = new String[tableValues.size()];
		double[] values = new double[tableValues.size()];
		int i = 0;
		for (String key : tableValues.keySet())
		{
			keys[i] = key;
			// Each Double is unboxed, so a null value in the map throws NullPointerException
			// before anything reaches native code.
			values[i] = tableValues.get(key);
			i++;
		}
		
		ExpressionParameterNative.jni_SetConstantTable(getHandle(), keys, values);
	}
	
	/**
	 * 获取X的参数范围
	 * 
	 * @return 返回的X的参数范围
	 */
	public Point2D getXRange()
	{
		if (!this.getIsDisposable() || this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getXRange()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// The first two elements of the native array become the x and y of the returned Point2D.
		double[] range = ExpressionParameterNative.jni_GetXRange(this.getHandle());
		// A null or empty array means the native side has no range to report, and the caller gets
		// null instead of a Point2D.
		if (range == null || range.length == 0)
		{
			return null;
		}
		return new Point2D(range[0], range[1]);
	}
	
	/**
	 * 设置X的参数范围
	 * 
	 * @param value 设置X的参数范围
	 */
	public void setXRange(Point2D value)
	{
		// A null range is ignored, and because this check runs before the handle guard, it returns
		// without throwing even on a disposed instance.
		if (value == null)
		{
			return;
		}
		if (!this.getIsDisposable() || this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setXRange()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// Flattens the Point2D into a two-element array, x first, which reverses the conversion in
		// getXRange.
		ExpressionParameterNative.jni_SetXRange(this.getHandle(), new double[] {value.getX(), value.getY()});
	}
	
	/**
	 * 获取Y的参数范围
	 * 
	 * @return 返回的Y的参数范围
	 */
	public Point2D getYRange()
	{
		if (!this.getIsDisposable() || this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getYRange()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// Converted exactly as in getXRange, including the null result for a null or empty array.
		double[] range = ExpressionParameterNative.jni_GetYRange(this.getHandle());
		if (range == null || range.length == 0)
		{
			return null;
		}
		return new Point2D(range[0], range[1]);
	}

	/**
	 * 设置Y的参数范围
	 * 
	 * @param value 设置Y的参数范围
	 */
	public void setYRange(Point2D value)
	{
		// Null is ignored before the handle guard, as in setXRange.
		if (value == null)
		{
			return;
		}
		if (!this.getIsDisposable() || this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setYRange()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		ExpressionParameterNative.jni_SetYRange(this.getHandle(), new double[] {value.getX(), value.getY()});
	}
	
	/**
	 * 获取Z的参数范围
	 * 
	 * @return 返回的Z的参数范围
	 */
	public Point2D getZRange()
	{
		if (!this.getIsDisposable() || this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getZRange()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		// Converted exactly as in getXRange.
		double[] range = ExpressionParameterNative.jni_GetZRange(this.getHandle());
		if (range == null || range.length == 0)
		{
			return null;
		}
		return new Point2D(range[0], range[1]);
	}
	
	/**
	 * 设置Z的参数范围
	 * 
	 * @param value 设置Z的参数范围
	 */
	public void setZRange(Point2D value)
	{
		// Null is ignored before the handle guard, as in setXRange.
		if (value == null)
		{
			return;
		}
		if (!this.getIsDisposable() || this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setZRange()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		ExpressionParameterNative.jni_SetZRange(this.getHandle(), new double[] {value.getX(), value.getY()});
	}
}
