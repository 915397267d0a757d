package com.torrerio.realspace;

/**
 * 图层可选属性变化事件类
 */
public class Layer3DSelectableChangedEvent extends Layer3DEvent {
	/**
	 * Fixed at construction; the event never changes this value afterwards.
	 */
	private boolean selectable;

	public Layer3DSelectableChangedEvent(Object source, Layer3D layer3D, boolean selectable) {
		super(source, layer3D);

		this.selectable = selectable;
	}

	/**
	 *DOM{<ahj:conceptGroup id="asd_" key="#CGID-Layer3DSelectableChangedEvent-asd----------01" title="图层选择性改变事件" >
  <ahj:content>
    <para.a>对象的可选属性。</para.a>
  </ahj:content>
</ahj:conceptGroup>
	 *@function	 获取图层的可选属性
	 */
	public boolean isSelectable() {
		return this.selectable;
	}
}
