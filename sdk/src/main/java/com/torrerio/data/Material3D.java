/*
 * Wraps a native material with a name, an ARGB color and layered textures. Each accessor checks
 * the handle first and then calls one native function. Textures read back are wrapped as owning
 * TextureData objects. setTexture hands over a texture's handle and keeps the Java object
 * reachable through the call. createInstance wraps an engine-held material without ownership, so
 * dispose leaves it alive.
 */
package com.torrerio.data;

import java.awt.Color;
import java.util.ArrayList;

/**
 * 三维材质。
 */
public class Material3D extends InternalHandleDisposable {
	/**
	 * 构造一个默认的材质。
	 */
	public Material3D() {
		setHandle(Material3DNative.jni_New(), true);
	}

	// 包装引擎中的材质
	Material3D(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	// 包装引擎持有的材质对象
	protected static Material3D createInstance(long handle) {
		if (handle == 0) {
			return null;
		}
		return new Material3D(handle, false);
	}

	/**
	 * 设置材质的名称。
	 */
	public void setName(String name) {
		checkHandle();
		Material3DNative.jni_SetName(getHandle(), name);
	}

	public String getName() {
		checkHandle();
		return Material3DNative.jni_GetName(getHandle());
	}

	/**
	 * 设置材质的颜色（含透明度）。
	 */
	public void setMaterialColor(Color color) {
		if (color == null) {
			throw new NullPointerException(InternalResource.loadString("color", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		// getRGB packs alpha together with the color, so transparency is kept.
		Material3DNative.jni_SetMaterialColor(getHandle(), color.getRGB());
	}

	/**
	 * 返回材质第一层纹理的副本，没有纹理时返回 null。
	 */
	public TextureData getTexture() {
		checkHandle();
		// Checking the count first avoids asking for layer 0 when the material has no layers.
		if (Material3DNative.jni_GetTextureCount(getHandle()) <= 0) {
			return null;
		}
		long handle = Material3DNative.jni_GetTextureAt(getHandle(), 0);
		return handle == 0 ? null : new TextureData(handle, true);
	}

	/**
	 * 设置材质的（第一层）纹理；引擎保存纹理的副本。
	 */
	public void setTexture(TextureData texture) {
		if (texture == null) {
			throw new NullPointerException(InternalResource.loadString("texture",
					InternalResource.GlobalArgumentNull, InternalResource.BundleName));
		}
		checkHandle();
		// The static getHandle reads the texture's handle. The fence on the next line keeps the
		// texture from being collected while the native side copies it.
		Material3DNative.jni_SetTexture(getHandle(), getHandle(texture));
		makeSureNativeObjectLive(texture);
	}

	/**
	 * 移除材质的所有纹理。
	 */
	public void removeTextures() {
		checkHandle();
		Material3DNative.jni_RemoveTextures(getHandle());
	}

	/**
	 * 返回指定层纹理的环绕方式。
	 */
	public TextureWrapMode getTextureWrapMode(int index) {
		checkHandle();
		// The engine's integer is mapped back to the matching TextureWrapMode constant.
		return (TextureWrapMode) Enum.internalParseUGCValue(TextureWrapMode.class,
				Material3DNative.jni_GetTextureWrapMode(getHandle(), index));
	}

	/**
	 * 设置指定层纹理的环绕方式。
	 */
	public void setTextureWrapMode(int index, TextureWrapMode mode) {
		if (mode == null) {
			throw new NullPointerException(InternalResource.loadString("mode", InternalResource.GlobalArgumentNull,
					InternalResource.BundleName));
		}
		checkHandle();
		Material3DNative.jni_SetTextureWrapMode(getHandle(), index, Enum.internalGetUGCValue(mode));
	}

	// 返回材质各层纹理的副本（供转换工具经反射取用）
	private ArrayList<TextureData> getTextureDatas() {
		checkHandle();
		ArrayList<TextureData> textures = new ArrayList<TextureData>();
		int count = Material3DNative.jni_GetTextureCount(getHandle());
		for (int i = 0; i < count; i++) {
			long handle = Material3DNative.jni_GetTextureAt(getHandle(), i);
			// Layers whose handle comes back as zero are skipped, so the list can be shorter than
			// the count.
			if (handle != 0) {
				textures.add(new TextureData(handle, true));
			}
		}
		return textures;
	}

	/**
	 * 返回材质的颜色。
	 */
	public Color getMaterialColor() {
		checkHandle();
		// The true flag keeps the alpha byte of the packed ARGB value rather than forcing the
		// color opaque.
		return new Color(Material3DNative.jni_GetMaterialColor(getHandle()), true);
	}

	public void dispose() {
		if (getIsDisposable() && getHandle() != 0) {
			Material3DNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
}
