/*
 * An ordered list of import settings backed by an ArrayList, which allows duplicates. Index-based
 * get, insert and remove hand the index straight to the list, so an index out of range throws
 * IndexOutOfBoundsException instead of returning -1 or false. The constructor is package-private,
 * so only code in this package creates instances.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

import java.util.ArrayList;

/** 
 三维模型数据导入的设置集合类。
 
**/
public class ImportSetting3Ds
{
	ArrayList<ImportSetting3D> items;
	  
	 ImportSetting3Ds()
	 {
		items = new ArrayList<ImportSetting3D>();
	 }
	  
	/** 
	 获取三维模型数据导入的设置项的个数。
	 
	*/
	public int getCount()
	{
		return  items.size();
	}
	
	/** 
	 在集合指定的索引位置获取模型数据导入设置项。
	 @param index 模型数据导入设置项的索引。
	 @return 返回模型数据导入设置。
	 
	 
	*/
	public ImportSetting3D get(int index)
	{
		
		return items.get(index);
	}
	
	/** 在集合的尾部添加一个模型数据导入设置项，即指定待获取的三维模型数据导入的设置类的实例。
	 @param importSetting3D 指定的待获取的三维模型数据导入的设置类的实例
	 @return 返回值为整型，若添加成功，返回待添加模型设置项所在的索引位置，否则返回-1。
	 
	*/
	public int add(ImportSetting3D importSetting3D)
	{
		int result = -1;

		ensureAlive(importSetting3D);

		// ArrayList.add returns true, so the result is the new last index. For example, adding to
		// a list of 2 items returns 2.
		if (this.items.add(importSetting3D))
		{
			result = this.items.size() - 1;
		}

		InternalHandleDisposable.makeSureNativeObjectLive(importSetting3D);
		return result;
	}
	
	private void ensureAlive(ImportSetting3D importSetting3D) {
		if (importSetting3D instanceof ImportSetting3D) {
			ImportSetting3D in = importSetting3D;

		}
		InternalHandleDisposable.makeSureNativeObjectLive(importSetting3D);
	}
	
	/** 
	 在集合指定的索引位置插入待导入设置的三维模型数据项。
	 @param index 三维模型数据项的索引。
	 @param importSetting3d 指定的待获取的三维模型数据导入的设置类的实例。
	 @return 返回值为布尔型，若插入成功，返回true，否则返回false。
	 
	*/
	public boolean insert(int index, ImportSetting3D importSetting3d)
	{
		int count = this.items.size();
		this.items.add(index, importSetting3d);
		InternalHandleDisposable.makeSureNativeObjectLive(importSetting3d);
		// True when the size grew by one. For example, 3 items become 4 after the insert.
		return count + 1 == this.items.size();
	}
	
	/** 
	 在集合中删除指定索引位置的三维模型数据项。
	 @param index 三维模型数据项的索引。
	 @return 返回值为布尔型，若删除成功，返回true，否则返回false。 
	 
	*/
	public boolean remove(int index)
	{
		int count = this.items.size();
		this.items.remove(index);
		// ArrayList.remove throws for an index outside 0 to size-1, before the size comparison is
		// reached.
		return count - 1 == this.items.size();
	}
	
	/** 
	 清空集合中的所有模型数据导入设置项，即ImportSetting3D实例。
	 
	*/
	public void clear()
	{
		// Only the references are dropped; the settings themselves are not disposed.
		this.items.clear();	
	}
}
