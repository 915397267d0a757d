/*
 * Holds the configuration for a 3D facility network analysis: the network dataset, the names of
 * the node, edge and from/to node ID fields, the weight field collection, the node search
 * tolerance, the barrier node and edge IDs, and the direction field. Each setter checks its
 * argument before storing it. Almost every setter then raises both the needSet and needLoadModel
 * flags, which package code can read and clear through their accessors. setTolerance raises only
 * needSet. The weight collection is created once by a constructor, linked back through setOwner2,
 * and is never replaced afterwards. Later weight settings are copied into it. copyFrom copies
 * another setting by replaying each setter in turn, so copied values get the same checks as values
 * set directly.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;

/**
 * @Classname FacilityAnalystSetting3D
 * @Description. 三维网络分析-设施拓扑分析。
 */
public class FacilityAnalystSetting3D {
    /**
     * Stays null until a dataset is set. The setter accepts only null or a NETWORK3D dataset.
     */
    private DatasetVector networkDataset = null; // 要执行分析的网络数据集。
    private String nodeIDField = "SmNodeID"; // 网络点要素类的节点ID字段名。
    private String edgeIDField = "SmID"; // 网络线要素类的边ID字段名。
    private String fNodeIDField = "SmFNode"; // 网络线要素类拓扑规则的起始节点ID字段名
    private String tNodeIDField = "SmTNode"; // 网络线要素类拓扑规则的终止节点ID字段名
    /**
     * Only the constructors assign this field. setWeightFieldInfos copies entries into the
     * existing object, so the setOwner2 link made at construction keeps applying to the live
     * collection.
     */
    private WeightFieldInfos3D weightFieldInfos = null;// 效益费用权重信息集合。
    private double tolerance = 0.0;// 网络节点搜索容限。
    // 依据权重条件设置由于施工、交通拥堵、交通事故等产生的交通障碍而造成的障碍点。
    private int[] barrierNodes;
    private int[] barrierEdges; // 障碍边。
    private String directionField = null; // 方向字段。
    /**
     * Dirty flags for the analysis that uses this setting. They start true, so a new setting is
     * treated as changed until package code clears them with setNeedSet or setNeedLoadModel.
     */
    private boolean needSet = true;
    private boolean needLoadModel = true;

    /**
     * Seeds one weight entry named "Length" that uses SmLength as both its FT and its TF field.
     * The entry is added before setOwner2, and because the collection is not empty, this setting
     * can later be passed as the source of copyFrom.
     */
    public FacilityAnalystSetting3D() {
        weightFieldInfos = new WeightFieldInfos3D();
        WeightFieldInfo3D weightFieldInfo = new WeightFieldInfo3D();
        weightFieldInfo.setName("Length");
        weightFieldInfo.setFTWeightField("SmLength");
        weightFieldInfo.setTFWeightField("SmLength");
        this.weightFieldInfos.add(weightFieldInfo);
        weightFieldInfos.setOwner2(this);
    }

    public FacilityAnalystSetting3D(FacilityAnalystSetting3D other) {
        if (other == null) {
            String message = InternalResource.loadString("facilityAnalystSetting", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(message);
        }
        // The collection must exist and be linked before copyFrom runs, because copyFrom reaches
        // setWeightFieldInfos, which copies into this.weightFieldInfos rather than assigning it.
        // No "Length" default is added here, so the entries come only from other. If other's
        // collection is empty, setWeightFieldInfos throws from inside this constructor.
        weightFieldInfos = new WeightFieldInfos3D();
        weightFieldInfos.setOwner2(this);
        copyFrom(other);
        needSet = true;
        needLoadModel = true;
    }

    /**
     * @return int[]
     * @Description. 依据权重条件设置由于施工、交通拥堵、交通事故等产生的交通障碍而造成的障碍边。
     */
    public int[] getBarrierEdges() {
        return this.barrierEdges;
    }

    /**
     * @param var 要设置的值。
     * @Description. 依据权重条件设置由于施工、交通拥堵、交通事故等产生的交通障碍而造成的障碍边。
     */
    public void setBarrierEdges(int[] var) {
        // A null argument clears the barriers. An empty array is stored as an empty array, not as
        // null.
        if (var == null) {
            this.barrierEdges = null;
        } else {
            // The IDs are copied into a new array of the same length, and every ID must be greater
            // than zero. For example, {4, 0, 7} passes index 0 and then throws at index 1 with the
            // key "value[1]".
            int length = var.length;
            this.barrierEdges = new int[length];
            for (int i = 0; i < length; i++) {
                if (var[i] <= 0) {
                    String keyVal = "value[" + i + "]";
                    String resourceValue = InternalResource.loadString(keyVal, "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
                    throw new IllegalArgumentException(resourceValue);
                }
                this.barrierEdges[i] = var[i];
            }
        }
        this.needSet = true;
        this.needLoadModel = true;
    }

    /**
     * @return int[]
     * @Description. 依据权重条件设置由于施工、交通拥堵、交通事故等产生的交通障碍而造成的障碍点。
     */
    public int[] getBarrierNodes() {
        return this.barrierNodes;
    }

    /**
     * @param var 设置阻隔点
     * @Description. 依据权重条件设置由于施工、交通拥堵、交通事故等产生的交通障碍而造成的障碍点。
     */
    public void setBarrierNodes(int[] var) {
        // Follows the same rules as setBarrierEdges: null clears the barriers, the array is
        // copied, and an ID of zero or less at index i throws with the key "value[i]".
        if (var == null) {
            this.barrierNodes = null;
        } else {
            int length = var.length;
            this.barrierNodes = new int[length];
            for (int i = 0; i < length; i++) {
                if (var[i] <= 0) {
                    String keyVal = "value[" + i + "]";
                    String resourceValue = InternalResource.loadString(keyVal, "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
                    throw new IllegalArgumentException(resourceValue);
                }
                this.barrierNodes[i] = var[i];
            }
        }
        this.needSet = true;
        this.needLoadModel = true;
    }

    /**
     * @return DatasetVector
     * @Description. 获取要执行分析的网络数据集。
     */
    public DatasetVector getNetworkDataset() {
        return networkDataset;
    }

    /**
     * @param var 要设置的值，须为三维网络数据集。
     * @Description. 设置要执行分析的网络数据集。
     */
    public void setNetworkDataset(DatasetVector var) {
        // Passing null is allowed and clears the dataset. Any non-null dataset whose type is not
        // NETWORK3D is rejected before the field or the flags change.
        if (var != null && var.getType() != DatasetType.NETWORK3D) {
            String message = InternalResource.loadString("datasetVector", "FacilityAnalyst_DatasetTypeMustBeNetwork", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }
        this.networkDataset = var;
        this.needSet = true;
        this.needLoadModel = true;
    }

    /**
     * @return 方向字段。
     * @Description. 获取方向字段，在创建网络数据集时对于带方向的线通常会有一个字段来描述线数据的方向。
     */
    public String getDirectionField() {
        return this.directionField;
    }

    /**
     * @param value 要设置的值。
     * @Description. 设置方向字段，在创建网络数据集时对于带方向的线通常会有一个字段来描述线数据的方向。
     */
    public void setDirectionField(String value) {
        // No check is made here, so null or an empty string is stored as given.
        this.directionField = value;
        this.needSet = true;
        this.needLoadModel = true;
    }

    /**
     * @return String
     * @Description. 获取网络线要素类的边ID字段名。
     */
    public String getEdgeIDField() {
        return this.edgeIDField;
    }

    /**
     * @param var 要设置的值。
     * @Description. 设置网络线要素类的边ID字段名。
     */
    public void setEdgeIDField(String var) {
        // trim() is used only for the check, so a blank value such as "   " is rejected. A padded
        // value such as " SmID " passes and is stored untrimmed.
        if (var == null || var.trim().length() == 0) {
            String message = InternalResource.loadString("edgeIDfield", "Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }
        this.edgeIDField = var;
        this.needSet = true;
        this.needLoadModel = true;
    }

    /**
     * @return String。
     * @Description. 获取起始节点属性字段名。
     */
    public String getFNodeIDField() {
        return this.fNodeIDField;
    }

    /**
     * @param var 要设置的值。
     * @Description. 设置起始节点属性字段名。
     */
    public void setFNodeIDField(String var) {
        // Same rule as the edge ID field: null or whitespace-only names are rejected, and anything
        // else is stored as passed.
        if (var == null || var.trim().length() == 0) {
            String message = InternalResource.loadString("fNodeIDField", "Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }
        this.fNodeIDField = var;
        this.needSet = true;
        this.needLoadModel = true;
    }

    /**
     * @return String
     * @Description. 获取网络点要素类的节点ID字段名。
     */
    public String getNodeIDField() {
        return this.nodeIDField;
    }

    /**
     * @param var 要设置的值。
     * @Description. 设置网络点要素类的节点ID字段名。
     */
    public void setNodeIDField(String var) {
        if (var == null || var.trim().length() == 0) {
            String message = InternalResource.loadString("nodeIDField", "Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }
        this.nodeIDField = var;
        this.needSet = true;
        this.needLoadModel = true;
    }

    /**
     * @return String。
     * @Description. 获取终止节点属性字段名。
     */
    public String getTNodeIDField() {
        return this.tNodeIDField;
    }

    /**
     * @param var 要设置的值。
     * @Description. 设置终止节点属性字段名。
     */
    public void setTNodeIDField(String var) {
        if (var == null || var.trim().length() == 0) {
            String message = InternalResource.loadString("tNodeIDField", "Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }
        this.tNodeIDField = var;
        this.needSet = true;
        this.needLoadModel = true;
    }

    /**
     * @return double。
     * @Description. 获取网络节点搜索容限。
     */
    public double getTolerance() {
        return this.tolerance;
    }

    /**
     * @param var 要设置的值。
     * @Description. 设置网络节点搜索容限。
     */
    public void setTolerance(double var) {
        // Zero is accepted and is the default. Only negative values throw, for example -0.5.
        // Unlike the other setters, this one raises only needSet and leaves needLoadModel as it
        // was.
        if (var < 0.0) {
            String message = InternalResource.loadString("tolerance", "FacilityAnalystSetting_ToleranceShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }
        this.tolerance = var;
        this.needSet = true;
    }

    /**
     * @return WeightFieldInfos3D
     * @Description. 获取效益费用权重信息集合。
     */
    public WeightFieldInfos3D getWeightFieldInfos() {
        return this.weightFieldInfos;
    }

    /**
     * @param var 要设置的值。
     * @Description. 设置效益费用权重信息集合。
     */
    public void setWeightFieldInfos(WeightFieldInfos3D var) {
        // A null argument throws NullPointerException. A collection with a count of zero or less
        // throws IllegalArgumentException. Both checks run before anything is copied.
        if (var == null) {
            String errorMsg = InternalResource.loadString("weightFieldInfos", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(errorMsg);
        }

        if (var.getCount() <= 0) {
            String errorMsg = InternalResource.loadString("weightFieldInfos", "FacilityAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(errorMsg);
        }
        // The entries are copied into the collection this setting already owns, instead of
        // replacing the field with the caller's object.
        this.weightFieldInfos.copyFrom(var);
        this.needSet = true;
        this.needLoadModel = true;
    }

    /**
     * 复制另一个对象的值
     */
    void copyFrom(FacilityAnalystSetting3D other) {
        // The class does not override equals, so equals is identity and copying a setting onto
        // itself does nothing, as does a null source. The setters run in order and each validates,
        // so a source with an empty weight collection throws at setWeightFieldInfos, after the
        // dataset and the four ID field names have already been copied.
        if (other != null && !equals(other)) {
            setNetworkDataset(other.getNetworkDataset());
            setNodeIDField(other.getNodeIDField());
            setEdgeIDField(other.getEdgeIDField());
            setFNodeIDField(other.getFNodeIDField());
            setTNodeIDField(other.getTNodeIDField());
            setWeightFieldInfos(other.getWeightFieldInfos());
            setTolerance(other.getTolerance());
            setBarrierNodes(other.getBarrierNodes());
            setBarrierEdges(other.getBarrierEdges());
            setDirectionField(other.getDirectionField());
            this.needSet = true;
            this.needLoadModel = true;
        }
    }

    /**
     * The package-private accessors for the two dirty flags. The setters only ever set the flags
     * to true, so clearing them is left to callers.
     */
    boolean getNeedSet() {
        return this.needSet;
    }

    void setNeedSet(boolean value) {
        this.needSet = value;
    }

    boolean getNeedLoadModel() {
        return this.needLoadModel;
    }

    void setNeedLoadModel(boolean value) {
        this.needLoadModel = value;
    }
}
