/*
 * Wraps a native custom 3D theme object behind a long handle and exposes twenty string
 * expressions, from altitude mode to fill fore color. Each expression is read and written straight
 * through a matching static call in Theme3DCustomNative. A constructor sets the handle once, in
 * one of three ways: it adopts an existing native object, creates a new one, or clones another
 * instance's. Every accessor first rejects a zero handle with IllegalStateException and then
 * passes the handle as the last native argument. dispose refuses instances not marked disposable
 * and deletes the native object of the others when their handle is nonzero.
 */
package com.torrerio.realspace;

public class Theme3DCustom extends Theme3D
{
	/**
	 * Adopts a handle that already exists on the native side; with disposable set to false, a
	 * later dispose call throws instead of deleting that native object.
	 */
	Theme3DCustom(long handle, boolean disposable)
	{
		setHandle(handle, disposable);
	}

	/**
	 * Creates a fresh native theme and marks it disposable, so this instance owns it and dispose
	 * will delete it.
	 */
	public Theme3DCustom()
	{
		setHandle(Theme3DCustomNative.jni_New(), true);
	}

	/**
	 * Copies by having the native side clone the source's object; the copy wraps the returned
	 * handle and is always disposable, whatever flag the source had.
	 */
	public Theme3DCustom(Theme3DCustom theme3DCustom)
	{
		// A null source is rejected here, before getHandle is called on it, which would otherwise
		// raise a NullPointerException.
		if (theme3DCustom == null)
		{
			String message = InternalResource.loadString("theme3DCustom", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = theme3DCustom.getHandle();
		// A zero handle means the source wraps no native object, so cloning is refused with an
		// argument error, not the IllegalStateException the accessors use.
		if (handle == 0L)
		{
			String message = InternalResource.loadString("theme3DCustom", "GlobalArgument_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(Theme3DCustomNative.jni_Clone(handle), true);
	}

	/**
	 * Renders all twenty expressions as {Name="value",...} in a fixed order, for example
	 * {AltitudeModeExpression="A",ExtendedHeightExpression="B",...,FillForeColorExpression="Z"}.
	 * Values are appended without escaping, so a quote inside an expression shows raw, and a null
	 * expression prints as null. Every part comes from a getter, so a zero handle makes this throw
	 * IllegalStateException at the first getter.
	 */
	@Override
	public String toString()
	{
		StringBuffer result = new StringBuffer();

		// Each later label starts by closing the previous value's quote, which is why only this
		// first label lacks one.
		result.append("{AltitudeModeExpression=\"");
		result.append(getAltitudeModeExpression());

		result.append("\",ExtendedHeightExpression=\"");
		result.append(getExtendedHeightExpression());

		result.append("\",BottomAltitudeExpression=\"");
		result.append(getBottomAltitudeExpression());

		result.append("\",BillboardModeExpression=\"");
		result.append(getBillboardModeExpression());

		result.append("\",MarkerSymbolIDExpression=\"");
		result.append(getMarkerSymbolIDExpression());

		result.append("\",MarkerFileExpression=\"");
		result.append(getMarkerFileExpression());

		result.append("\",MarkerScaleExpression=\"");
		result.append(getMarkerScaleExpression());
		result.append("\",MarkerColorExpression=\"");
		result.append(getMarkerColorExpression());
		result.append("\",Marker3DScaleXExpression=\"");
		result.append(getMarker3DScaleXExpression());
		result.append("\",Marker3DScaleYExpression=\"");
		result.append(getMarker3DScaleYExpression());
		result.append("\",Marker3DScaleZExpression=\"");
		result.append(getMarker3DScaleZExpression());
		result.append("\",Marker3DRotateXExpression=\"");
		result.append(getMarker3DRotateXExpression());
		result.append("\",Marker3DRotateYExpression=\"");
		result.append(getMarker3DRotateYExpression());
		result.append("\",Marker3DRotateZExpression=\"");
		result.append(getMarker3DRotateZExpression());
		result.append("\",LineSymbolIDExpression=\"");
		result.append(getLineSymbolIDExpression());

		result.append("\",LineWidthExpression=\"");
		result.append(getLineWidthExpression());
		result.append("\",LineColorExpression=\"");
		result.append(getLineColorExpression());
		result.append("\",FillSymbolIDExpression=\"");
		result.append(getFillSymbolIDExpression());
		result.append("\",FillModeExpression=\"");
		result.append(getFillModeExpression());
		result.append("\",FillForeColorExpression=\"");
		result.append(getFillForeColorExpression());
		// Closes the quote of the twentieth value and then the brace.
		result.append("\"}");

		return result.toString();

	}

	/**
	 * Frees the native object; on an instance adopted with disposable false, it throws
	 * UnsupportedOperationException before anything is deleted.
	 */
	public void dispose()
	{
		if (!getIsDisposable())
		{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "realspace_resources");
			throw new UnsupportedOperationException(message);
		}

		// With a zero handle there is no native object to free, so the delete is skipped and the
		// call returns without error.
		if (getHandle() != 0L)
		{
			Theme3DCustomNative.jni_Delete(getHandle());
		}
	}

	/**
	 * Reads the expression from the native object; like every accessor below, it checks the handle
	 * first, so a zero handle fails in Java instead of reaching native code.
	 */
	public String getAltitudeModeExpression()
	{
		if(getHandle() == 0L)
		{
			// The first argument to loadString is this method's own signature text, paired with a
			// message key and the realspace_resources name; each accessor passes its own signature
			// here.
			String message = InternalResource.loadString("getAltitudeModeExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetAltitudeModeExpression(getHandle());
	}

	/**
	 * Passes the value on as given, with no null or content check on the Java side; the value goes
	 * first and the handle last in the native call.
	 */
	public void setAltitudeModeExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setAltitudeModeExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetAltitudeModeExpression(value,getHandle());
	}

	/**
	 * The extended height pair follows the same guard-then-native pattern and is the second field
	 * toString prints.
	 */
	public String getExtendedHeightExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getExtendedHeightExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetExtendedHeightExpression(getHandle());
	}

	/**
	 * Like every setter here, this returns nothing and gives no sign of whether the native side
	 * accepted the value.
	 */
	public void setExtendedHeightExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setExtendedHeightExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetExtendedHeightExpression(value, getHandle());
	}

	/**
	 * Bottom altitude is the third field in toString output.
	 */
	public String getBottomAltitudeExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getBottomAltitudeExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetBottomAltitudeExpression(getHandle());
	}

	public void setBottomAltitudeExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setBottomAltitudeExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetBottomAltitudeExpression(value, getHandle());
	}

	/**
	 * Billboard mode is the fourth field in toString output.
	 */
	public String getBillboardModeExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getBillboardModeExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetBillboardModeExpression(getHandle());
	}

	public void setBillboardModeExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setBillboardModeExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetBillboardModeExpression(value, getHandle());
	}

	/**
	 * The marker symbol ID is exchanged as a string expression like the rest, not as a number, and
	 * is the fifth field toString prints.
	 */
	public String getMarkerSymbolIDExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getMarkerSymbolIDExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetMarkerSymbolIDExpression(getHandle());
	}

	public void setMarkerSymbolIDExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setMarkerSymbolIDExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetMarkerSymbolIDExpression(value, getHandle());
	}

	/**
	 * Marker file is the sixth field toString prints.
	 */
	public String getMarkerFileExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getMarkerFileExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetMarkerFileExpression(getHandle());
	}

	public void setMarkerFileExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setMarkerFileExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetMarkerFileExpression(value, getHandle());
	}

	/**
	 * Marker scale is the seventh field toString prints.
	 */
	public String getMarkerScaleExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getMarkerScaleExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetMarkerScaleExpression(getHandle());
	}

	public void setMarkerScaleExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setMarkerScaleExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetMarkerScaleExpression(value, getHandle());
	}

	/**
	 * Marker color is the eighth field, the last of the plain marker entries before the per-axis
	 * 3D ones.
	 */
	public String getMarkerColorExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getMarkerColorExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetMarkerColorExpression(getHandle());
	}

	public void setMarkerColorExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setMarkerColorExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetMarkerColorExpression(value, getHandle());
	}

	/**
	 * The three 3D scale getters, X then Y then Z, take the ninth to eleventh places in toString.
	 */
	public String getMarker3DScaleXExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getMarker3DScaleXExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetMarker3DScaleXExpression(getHandle());
	}

	/**
	 * Each axis has its own setter and native call, so changing X leaves the Y and Z expressions
	 * untouched on this side.
	 */
	public void setMarker3DScaleXExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setMarker3DScaleXExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetMarker3DScaleXExpression(value, getHandle());
	}

	public String getMarker3DScaleYExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getMarker3DScaleYExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetMarker3DScaleYExpression(getHandle());
	}

	public void setMarker3DScaleYExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setMarker3DScaleYExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetMarker3DScaleYExpression(value, getHandle());
	}

	public String getMarker3DScaleZExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getMarker3DScaleZExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetMarker3DScaleZExpression(getHandle());
	}

	public void setMarker3DScaleZExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setMarker3DScaleZExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetMarker3DScaleZExpression(value, getHandle());
	}

	/**
	 * The three 3D rotation getters, X then Y then Z, take the twelfth to fourteenth places in
	 * toString.
	 */
	public String getMarker3DRotateXExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getMarker3DRotateXExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetMarker3DRotateXExpression(getHandle());
	}

	/**
	 * Rotation setters, like the scale ones, pass only their own axis's expression.
	 */
	public void setMarker3DRotateXExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setMarker3DRotateXExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetMarker3DRotateXExpression(value, getHandle());
	}

	public String getMarker3DRotateYExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getMarker3DRotateYExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetMarker3DRotateYExpression(getHandle());
	}

	public void setMarker3DRotateYExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setMarker3DRotateYExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetMarker3DRotateYExpression(value, getHandle());
	}

	public String getMarker3DRotateZExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getMarker3DRotateZExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetMarker3DRotateZExpression(getHandle());
	}

	public void setMarker3DRotateZExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setMarker3DRotateZExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetMarker3DRotateZExpression(value, getHandle());
	}

	/**
	 * The line symbol ID opens the line entries and is the fifteenth field in toString.
	 */
	public String getLineSymbolIDExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getLineSymbolIDExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetLineSymbolIDExpression(getHandle());
	}

	public void setLineSymbolIDExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setLineSymbolIDExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetLineSymbolIDExpression(value, getHandle());
	}

	/**
	 * Line width is the sixteenth field toString prints.
	 */
	public String getLineWidthExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getLineWidthExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetLineWidthExpression(getHandle());
	}

	public void setLineWidthExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setLineWidthExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetLineWidthExpression(value, getHandle());
	}

	/**
	 * Line color is the seventeenth field toString prints.
	 */
	public String getLineColorExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getLineColorExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetLineColorExpression(getHandle());
	}

	public void setLineColorExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setLineColorExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetLineColorExpression(value, getHandle());
	}

	/**
	 * The fill symbol ID opens the fill entries and is the eighteenth field in toString.
	 */
	public String getFillSymbolIDExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getFillSymbolIDExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetFillSymbolIDExpression(getHandle());
	}

	public void setFillSymbolIDExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setFillSymbolIDExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetFillSymbolIDExpression(value, getHandle());
	}

	/**
	 * Fill mode is the nineteenth field toString prints.
	 */
	public String getFillModeExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getFillModeExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetFillModeExpression(getHandle());
	}

	public void setFillModeExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setFillModeExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetFillModeExpression(value, getHandle());
	}

	/**
	 * Fill fore color is the last field toString prints, just before the closing brace.
	 */
	public String getFillForeColorExpression()
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("getFillForeColorExpression()", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		return Theme3DCustomNative.jni_GetFillForeColorExpression(getHandle());
	}

	/**
	 * Same pattern as the other setters: a zero handle throws IllegalStateException before the
	 * value reaches native code.
	 */
	public void setFillForeColorExpression(String value)
	{
		if(getHandle() == 0L)
		{
			String message = InternalResource.loadString("setFillForeColorExpression(String value)", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
		Theme3DCustomNative.jni_SetFillForeColorExpression(value, getHandle());
	}
}
