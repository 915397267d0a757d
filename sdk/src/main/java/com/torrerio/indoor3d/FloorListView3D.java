/*
 * Shows a scrollable list of building floors and moves the 3D scene's first-person camera to a
 * floor's stored viewpoint when that floor is picked. The floors come from the "CameraInfo"
 * dataset of the "indoor_info" datasource. linkScenepControl must be called before use: it
 * supplies the scene and datasource and fills the list, and both floor selection and the toggle
 * button go through mScene. The outer view and its inner adapter share mIsShowALL and mFloorIndex,
 * which decide which scene layers stay visible. setNavigation3D lets navigation events select
 * floors and hide the control while a route is running.
 */
package com.torrerio.indoor3d;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torrerio.data.AltitudeMode;
import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.Recordset;
import com.torrerio.data.Workspace;
import com.torrerio.navi.FloorChangeListener;
import com.torrerio.navi.NaviInfo;
import com.torrerio.navi.NaviListener;
import com.torrerio.navi.Navigation3D;
import com.torrerio.realspace.Camera;
import com.torrerio.realspace.Layer3D;
import com.torrerio.realspace.Layer3Ds;
import com.torrerio.realspace.R;
import com.torrerio.realspace.Scene;
import com.torrerio.realspace.SceneControl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * <P>
 *
 * 楼层显示与切换控件
 *
 */
public class FloorListView3D extends LinearLayout{

	private Context mContext = null;
	private SceneControl mSceneControl = null;
	private Scene mScene = null;
	private Navigation3D mNavigation3D = null;
	private View mMainView = null;

	private ListView mListViewLayer = null;
	private ImageButton mBtnShowAllLayer = null;

	private FloorListViewAdapter  mAdapter = null;
	/**
	 * Holds the id last passed to setCurrentFloorId; taps on the list do not update it.
	 */
	String mFloorId = null;
	/**
	 * True while every scene layer is shown; when false, selecting a floor also hides every layer
	 * that does not belong to it.
	 */
	boolean mIsShowALL = true;
	/**
	 * Holds the FloorIndex field value of the last selected floor, not its list position; it stays
	 * -1 until a floor is chosen.
	 */
	int mFloorIndex = -1;

	private Datasource mDatasource = null;

	/**
	 * <p>
	 * 构造函数
	 * </p>
	 * <p>
	 * 在动态生成控件调用
	 * </p>
	 *
	 * @param context
	 *            Activity的上下文
	 */
	public FloorListView3D(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	/**
	 * <p>
	 * 构造函数
	 * </p>
	 * <p>
	 * 在使用xml声明控件时调用
	 * </p>
	 * <p>
	 * 此构造函数提供在xml中添加控件时可以设置的属性
	 * </p>
	 *
	 * <body>
	 * 在xml中可以设置控件的以下属性：<br>
	 * <ul>
	 * <li>android:layout_width</li>
	 * <li>android:layout_height</li>
	 * <li>android:id</li>
	 * <li>android:visibility</li><br>
	 * </ul>
	 * </body>
	 *
	 * @param context
	 *            Activity的上下文
	 * @param attrs
	 *            控件的属性
	 */
	public FloorListView3D(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	private void initView() {
		// Returns early in the layout editor, so the preview never tries to load resources from
		// the app's files directory.
		if (this.isInEditMode()) {
			return;
		}
		// Resources are read from a jar under the app's files directory, so the path must be set
		// before the layout is inflated on the next lines.
		ResourcesLoader.mIsJar = true;
		String UGCConfigDirectory = mContext.getFilesDir().getAbsolutePath()
				+ "/config/mapRes/scene.jar";
		ResourcesLoader.setResourcesPath(UGCConfigDirectory);
		mMainView = ResourcesLoader.findbyid(mContext, R.layout.ui_supermap_floorlist, null);
		mBtnShowAllLayer = (ImageButton) mMainView.findViewById(R.id.btn_show_all);
		mBtnShowAllLayer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showAllFloor();
			}
		});

		mListViewLayer = (ListView) mMainView.findViewById(R.id.lst_supermap_floor_list);
		mListViewLayer.setCacheColorHint(Color.TRANSPARENT);
		mListViewLayer.setDivider(null);
		mListViewLayer.setPadding(3,3,3,3);
		mListViewLayer.setOverScrollMode(OVER_SCROLL_NEVER);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		this.addView(mMainView, params);
		// The adapter starts with an empty list; rows appear only once loadLayers runs from
		// linkScenepControl.
		initialAdapter();
	}

	/**
	 * 关联三维控件
	 * @param sceneControl
	 * @param workspace
	 */
	public void linkScenepControl(SceneControl sceneControl,Workspace workspace){
		mSceneControl = sceneControl;
		mScene = mSceneControl.getScene();
		// If this datasource is null, initLayerList returns an empty list and getFloorIndex
		// returns -1 for every id.
		mDatasource = workspace.getDatasources().get("indoor_info");
		mAdapter.loadLayers();
	}

	/**
	 * 关联导航
	 * @param navigation3D
	 */
	public void setNavigation3D(Navigation3D navigation3D){
		mNavigation3D = navigation3D;
		// A floor change reported by navigation goes through setCurrentFloorId, so it also
		// highlights the row and moves the camera.
		mNavigation3D.setFloorChangeListener(new FloorChangeListener() {
			@Override
			public void floorChange(String sourceID, String strFloorID) {
				setCurrentFloorId(strFloorID);
			}
		});
		mNavigation3D.addNaviInfoListener(new NaviListener(){
			@Override
			public void onAarrivedDestination() {
				setVisibility(View.VISIBLE);
			}
			@Override
			public void onNaviInfoUpdate(NaviInfo naviInfo) {
			}
			@Override
			public void onPlayNaviMessage(String message) {
			}
			@Override
			public void onAdjustFailure() {
			}
			@Override
			public void onStartNavi() {
				// INVISIBLE hides the control but keeps its layout space; onStopNavi and
				// onAarrivedDestination show it again.
				setVisibility(View.INVISIBLE);
			}
			@Override
			public void onStopNavi() {
				setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * 设置当前选中的楼层
	 * @param floorId
	 */
	public void setCurrentFloorId(String floorId){
		mFloorId = floorId;
		// pos is a list position, or -1 when the id is unknown or no datasource is linked;
		// showFloor does nothing for -1.
		int pos = getFloorIndex(floorId);
		mAdapter.showFloor(pos);
		this.mListViewLayer.smoothScrollToPosition(pos);
	}

	/**
	 * 返回当前选中的楼层Id
	 * @return
	 */
	public String getCurrentFloorId(){
		return mFloorId;
	}

	/**
	 * 返回当前室内数据源
	 * @return
	 */
	public Datasource getIndoorDatasource(){
		return mDatasource;
	}

	private void initialAdapter() {
		mAdapter = new FloorListViewAdapter(mListViewLayer, mContext);
		mListViewLayer.setAdapter(mAdapter);
	}
	/**
	 * Searches the adapter's list linearly for the id, so the result is a position in the
	 * highest-floor-first order, not a FloorIndex value.
	 */
	private int getFloorIndex(String strFloorId){
		if(mDatasource == null){
			return -1;
		}
		for(int i = 0; i < mAdapter.mLayerList.size(); i++){
			FloorInfo floorInfo = mAdapter.mLayerList.get(i);
			if(floorInfo.id.equals(strFloorId)){
				return i;
			}
		}
		return -1;
	}

	/**
	 * Holds one CameraInfo record: the stored viewpoint, the display name, the FloorID and the
	 * integer FloorIndex used for sorting and layer matching.
	 */
	class FloorInfo {
		Camera camera;
		String name;
		String id;
		int index;
	}

	class FloorListViewAdapter extends BaseAdapter {
		protected Context mContext;
		protected List<FloorInfo> mLayerList;
		/**
		 * This list position is drawn highlighted by getView.
		 */
		int mSelectIndex = 0;

		public FloorListViewAdapter(ListView mTree, Context context) {
			this.mContext = context;
			mLayerList = new ArrayList<FloorInfo>();
			mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					showFloor(position);
				}
			});
		}
		/**
		 * Highlights the row, flies to its camera and records its FloorIndex. Negative positions
		 * are ignored; a position at or past the list size makes ArrayList.get throw.
		 */
		public void showFloor(int position){
			if(position <0){
				return;
			}
			mSelectIndex = position;
			FloorInfo floorInfo = mLayerList.get(position);
			changeToFloor(floorInfo);
			// Set only after changeToFloor has run, so showAllFloor later hides every layer except
			// this floor's.
			mFloorIndex = floorInfo.index;
			notifyDataSetChanged();
		}
		public void loadLayers() {
			mLayerList = initLayerList();
			// Highlights the last row, which holds the lowest FloorIndex, without moving the
			// camera or changing mFloorIndex.
			mSelectIndex = mLayerList.size()-1;
			notifyDataSetChanged();
			ViewGroup.LayoutParams layoutParams = mListViewLayer.getLayoutParams();
			// Up to four floors, the list wraps its content; from five on it gets a fixed 230dp
			// height and scrolls.
			if(mLayerList.size() < 5) {
				layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			}else{
				layoutParams.height = dp2px(mContext, 230);
			}
			mListViewLayer.setLayoutParams(layoutParams);
		}
		public int dp2px(Context context, float dipValue) {
			float scale = context.getResources().getDisplayMetrics().density;
			// Adding 0.5 before truncating rounds to the nearest pixel; at density 2.0, 230dp
			// gives 460.5, which becomes 460.
			return (int) (dipValue * scale + 0.5f);
		}
		@Override
		public int getCount() {
			return mLayerList.size();
		}

		@Override
		public Object getItem(int position) {
			return mLayerList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Recycles row views through a ViewHolder stored in the view's tag, so each row's label is
		 * found only once.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
	        if (convertView == null) {
	        	convertView = ResourcesLoader.findbyid(mContext,R.layout.ui_supermap_floorlist_item,null);
	        	viewHolder = new ViewHolder();
	        	viewHolder.txt_label = (TextView) convertView.findViewById(R.id.txt_supermap_floorlist_lable);
	            convertView.setTag(viewHolder);
	        } else {
	        	viewHolder = (ViewHolder) convertView.getTag();
	        }

			FloorInfo floorInfo = mLayerList.get(position);
			String strCaption = floorInfo.name;
			viewHolder.txt_label.setText(strCaption);
			// Both branches set the colour and background, because a recycled row may still carry
			// the highlight from an earlier position.
			if(position == mSelectIndex){
				viewHolder.txt_label.setTextColor(Color.WHITE);
				viewHolder.txt_label.setBackground(getDrawable(R.drawable.circle_shape));
			}else{
				viewHolder.txt_label.setTextColor(Color.BLACK);
				viewHolder.txt_label.setBackground(null);
			}
			return convertView;
		}

		private class ViewHolder {
			TextView txt_label;
		}

		private List<FloorInfo> initLayerList() {
			List<FloorInfo> layerList = new ArrayList<FloorInfo>();
			// Keyed by FloorIndex, so floors come out sorted, and a later record with the same
			// index replaces an earlier one.
			TreeMap<Integer,FloorInfo> tmap = new TreeMap<Integer,FloorInfo>();
			if(mDatasource == null){
				return layerList;
			}
			DatasetVector dataset = (DatasetVector)mDatasource.getDatasets().get("CameraInfo");
			Recordset recordset = dataset.getRecordset(false, CursorType.STATIC);
			while(!recordset.isEOF()){
				double Longitude = recordset.getDouble("Longitude");
				double Latitude = recordset.getDouble("Latitude");
				double Altitude = recordset.getDouble("Altitude");
				double Heading = recordset.getDouble("Heading");
				double Tilt = recordset.getDouble("Tilt");
				// The viewpoint uses absolute altitude, so the record's Altitude value is used as
				// stored.
				Camera camera = new Camera(Longitude,Latitude,Altitude,AltitudeMode.ABSOLUTE,Heading,Tilt);
				String name = recordset.getString("FloorName");
				String id =  recordset.getString("FloorID");
				int index = recordset.getInt32("FloorIndex");
				FloorInfo floorInfo = new FloorInfo();
				floorInfo.camera = camera;
				floorInfo.name = name;
				floorInfo.id = id;
				floorInfo.index = index;
				tmap.put(index,floorInfo);
				recordset.moveNext();
			}
			// Releases the recordset once every record has been read into the map.
			recordset.dispose();
			recordset = null;
			// Walks the map in descending key order so the highest floor comes first; indexes -1,
			// 1 and 2 become the rows 2, 1, -1.
			Iterator iter = tmap.descendingMap().entrySet().iterator();
			while(iter.hasNext()){
				Map.Entry ent = (Map.Entry)iter.next();
				FloorInfo floorInfo = (FloorInfo) ent.getValue();
				layerList.add(floorInfo);
			}
			return layerList;
		}
	}

	private Drawable getDrawable(int resId){
		Resources res = ResourcesLoader.getResources(mContext);
		Drawable drawable = res.getDrawable(resId);
		return drawable;
	}
	/**
	 * The camera always moves; layer visibility changes only in single-floor mode.
	 */
	private void changeToFloor(FloorInfo floor){
		Camera camera = floor.camera;
		flyToCamera(camera);
		if(!mIsShowALL){
			changeFloorVisible(floor.index);
		}
	}

	/**
	 * Builds a caption token from the floor index and shows only layers whose caption contains it.
	 * Floor 3 gives "T3F"; floor -1 is special-cased to "T_1F".
	 */
	private void changeFloorVisible(int floor){
		String sql = "T"+floor+"F";
		if(floor==-1){
			sql="T_1F";
		}
		Layer3Ds _layers = mScene.getLayers();
		int nCount = _layers.getCount();
		for (int i = 0; i < nCount; i++) {
			Layer3D layer3D = _layers.get(i);
			if(layer3D.getCaption().contains(sql)){
				layer3D.setVisible(true);
			}else{
				layer3D.setVisible(false);
			}
		}
	}
	/**
	 * 在显示全部楼层与只显示当前楼层之间切换
	 */
	private void showAllFloor(){
		// Enters single-floor mode using mFloorIndex; if no floor was picked yet it is -1, so the
		// "T_1F" token is used.
		if(mIsShowALL){
			changeFloorVisible(mFloorIndex);
			mBtnShowAllLayer.setBackground(getDrawable(R.drawable.map_layer_change_single));
			mIsShowALL = false;
		}else{
			// Leaving single-floor mode makes every scene layer visible, including any that were
			// hidden before this control was used.
			Layer3Ds _layers = mScene.getLayers();
			int nCount = _layers.getCount();
			for (int i = 0; i < nCount; i++) {
				Layer3D layer3D = _layers.get(i);
				layer3D.setVisible(true);
			}
			mBtnShowAllLayer.setBackground(getDrawable(R.drawable.map_layer_change));
			mIsShowALL = true;
		}
	}
	private void flyToCamera(Camera camera) {
		mScene.stopCameraInteria();
		mScene.setFirstPersonCamera(camera);
	}
}
