/*
 * Holds the configuration for 3D facility analysis: the NETWORK3D dataset, the node, edge and
 * from/to node ID field names, the weight field collection, the tolerance, the barrier node and
 * edge IDs, and the direction field. Each setter validates its argument, stores it, and marks the
 * setting as changed through the needsRebuild and needsReload flags. setTolerance marks only
 * needsRebuild. The weight collection is created once in a constructor, linked with bindSetting,
 * and afterwards only refilled. copyFrom builds a copy by calling every setter in a fixed order,
 * so copied values pass the same checks as values set directly.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;

/**
 * <p>
 * FacilityAnalystSetting 3D 用于存放最优设施分析的配置信息，包括网络数据集、障碍节点、障碍弧段、权值字段信息、用于调整精度的容限、方向字段等。
 * </p>
 * <p>
 * 配置最优设施分析中所需要的网络数据集主要包括以下三个步骤：
 * </p>
 * <p>
 * 1. 准备网络数据集，即通过 {@link FacilityAnalystSetting3D#setNetworkDataset(DatasetVector)}
 * 设置用于分析的网络。网络数据集类型必须是 {@link DatasetType#NETWORK3D}。
 * </p>
 * <p>
 * 2.
 * 配置拓扑信息，即配置网络数据集的节点ID、弧段ID、弧段的起始节点ID和终止节点ID、方向字段等网络拓扑信息。
 * </p>
 * <p>
 * 3. 配置权重信息。可以通过 {@link FacilityAnalystSetting3D#setWeightFieldInfos(WeightFieldInfos3D)}
 * 配置。
 * </p>
 * <p>
 * FacilityAnalystSetting 3D 类的实例可以通过直接使用 <code>new</code> 操作符创建，创建之后可以根据需要，
 * 利用其 set 成员函数进行必要的设置。
 * </p>
 * 
 */
public class FacilityAnalystSetting3D {
    /**
     * 设施分析网络数据集
     */
    private DatasetVector networkDataset = null;

    /**
     * 网络数据集中的节点 ID 字段
     */
    private String nodeIDField = "SmNodeID";

    /**
     * 网络数据集中的弧段 ID 字段
     */
    private String edgeIDField = "SmID";

    /**
     * 网络数据集中的弧段起始节点 ID 字段
     */
    private String fNodeIDField = "SmFNode";

    /**
     * 弧段的终止节点 ID 字段
     */
    private String tNodeIDField = "SmTNode";

    /**
     * 设施分析权值字段信息
     */
    private WeightFieldInfos3D weightFieldInfos = null;

    /**
     * 用于调整精度的容限值（ toler ）
     */
    private double tolerance = 0D;

    /**
     * 拓扑中障碍节点集合
     */
    private int[] barrierNodes;

    /**
     * 拓扑中障碍弧段集合
     */
    private int[] barrierEdges;

    /**
     * 单向性
     */
    private String directionField = null;

    /**
     * Both flags start true, so a fresh setting counts as changed. Every setter sets them back to
     * true, and only setNeedsRebuild and setNeedsReload can clear them.
     */
    private boolean needsRebuild = true;

    private boolean needsReload = true;

    /**
     * FacilityAnalystSetting 3D 类的构造函数。
     */
    public FacilityAnalystSetting3D() {
    	// The field is assigned only in the constructors. setWeightFieldInfos copies into this
    	// object, so the bindSetting link made here stays with the collection that is in use.
    	this.weightFieldInfos = new WeightFieldInfos3D();
    	WeightFieldInfo3D weightFieldInfo = new WeightFieldInfo3D();
    	// 给权值命名为 Length
    	weightFieldInfo.setName("Length");
    	// 设置权值字段
    	weightFieldInfo.setFTWeightField("SmLength");
    	weightFieldInfo.setTFWeightField("SmLength");
    	// 加载该权值字段
    	this.weightFieldInfos.add(weightFieldInfo);
        // 将当前设置关联到权值字段信息集合
    	this.weightFieldInfos.bindSetting(this);
    }

    /**
     * FacilityAnalystSetting 3D 类的构造函数。该函数用于以指定的 FacilityAnalystSetting 3D 对象为模版快速创建一个 FacilityAnalystSetting 3D
     * 对象。
     * 
     * @param facilityAnalystSetting 参数类型为 FacilityAnalystSetting 3D，表示用来创建 FacilityAnalystSetting 3D
     *            的源 FacilityAnalystSetting 3D 。
     */
    public FacilityAnalystSetting3D(FacilityAnalystSetting3D facilityAnalystSetting) {
        if (null == facilityAnalystSetting) {
            String message = InternalResource.loadString("facilityAnalystSetting", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(message);
        }
        // 先创建权值字段信息集合并关联，再拷贝
        this.weightFieldInfos = new WeightFieldInfos3D();
        this.weightFieldInfos.bindSetting(this);
        // copyFrom reaches setWeightFieldInfos, which copies into this.weightFieldInfos, so the
        // collection must already exist. No default "Length" entry is added, so a source whose
        // weight collection is empty makes this constructor throw IllegalArgumentException.
        this.copyFrom(facilityAnalystSetting);
        // copyFrom already raises both flags when the source is a different object. Setting them
        // again here leaves a new copy marked as changed in every case.
        this.needsRebuild = true;
        this.needsReload = true;
    }

    /**
     * 获取拓扑中障碍弧段集合
     * 
     * @return 拓扑中障碍弧段集合
     */
    public int[] getBarrierEdges() {
        return barrierEdges;
    }

    /**
     * 设置网络分析的障碍弧段集合
     * 
     * @param barrierEdges 指定的障碍弧段集合
     */
    public void setBarrierEdges(int[] barrierEdges) {
        // Null clears the barrier edges, while an empty array is kept as an empty array. Otherwise
        // the IDs are copied into a new array and each must be greater than zero. For example, {2,
        // -1} throws on index 1 with the key "value[1]".
        if (barrierEdges == null) {
            this.barrierEdges = null;
        } else {
            int length = barrierEdges.length;
            this.barrierEdges = new int[length];
            for (int i = 0; i < length; i++) {
                if (barrierEdges[i] <= 0) {
                    String message = InternalResource.loadString("value[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
                    throw new IllegalArgumentException(message);
                }
                this.barrierEdges[i] = barrierEdges[i];
            }
        }
        this.needsRebuild = true;
        this.needsReload = true;
    }

    /**
     * 获取拓扑中障碍节点集合
     * 
     * @return 拓扑中障碍节点集合
     */
    public int[] getBarrierNodes() {
        return barrierNodes;
    }

    /**
     * 设置网络分析的障碍节点集合
     * 
     * @param barrierNodes 指定的障碍节点集合
     */
    public void setBarrierNodes(int[] barrierNodes) {
        // Uses the same rules as the barrier edges: null clears the barriers, the array is copied,
        // and a value of zero or less at index i throws with the key "value[i]".
        if (barrierNodes == null) {
            this.barrierNodes = null;
        } else {
            int length = barrierNodes.length;
            this.barrierNodes = new int[length];
            for (int i = 0; i < length; i++) {
                if (barrierNodes[i] <= 0) {
                    String message = InternalResource.loadString("value[" + i + "]", "Global_IDShouldGreaterThanZero", "networkanalyst3d_resources");
                    throw new IllegalArgumentException(message);
                }
                this.barrierNodes[i] = barrierNodes[i];
            }
        }
        this.needsRebuild = true;
        this.needsReload = true;
    }

    /**
     * 获取设施分析网络数据集。
     * 
     * @return 设施分析网络数据集。
     */
    public DatasetVector getNetworkDataset() {
        return networkDataset;
    }

    /**
     * 设置设施分析网络数据集。
     * 
     * @param networkDataset 参数类型为DatasetVector，表示要进行设施分析的网络数据集。
     */
    public void setNetworkDataset(DatasetVector networkDataset) {
        // Null is accepted and clears the dataset. Any other dataset must be of type NETWORK3D, or
        // the method throws before the field or the flags change.
        if (networkDataset != null && networkDataset.getType() != DatasetType.NETWORK3D) {
            String message = InternalResource.loadString("datasetVector", "FacilityAnalyst_DatasetTypeMustBeNetwork", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        this.networkDataset = networkDataset;
        this.needsRebuild = true;
        this.needsReload = true;

    }

    /**
     * 获取网络数据集中指定的单方向/双方向通行的字段名。
     * 
     * @return 单方向/双方向通行的字段名。
     */
    public String getDirectionField() {
        return directionField;
    }

    /**
     * 设置网络数据集中指定的单方向/双方向通行的字段名。
     * 
     * @param directionField 参数类型为String，表示网络数据集的单方向/双方向通行的字段名。
     */
    public void setDirectionField(String directionField) {
        // The value is not checked, so null or an empty string is stored exactly as given.
        this.directionField = directionField;
        this.needsRebuild = true;
        this.needsReload = true;
    }

    /**
     * 获取网络数据集中弧段 ID 字段。
     * 
     * @return 网络数据集中弧段 ID 字段。
     */
    public String getEdgeIDField() {
        return edgeIDField;
    }

    /**
     * 设置网络数据集中弧段 ID 字段。
     * 
     * @param edgeIDfield 参数类型为String，表示网络数据集中弧段ID字段。
     */
    public void setEdgeIDField(String edgeIDfield) {
        // trim() is used only for the test, so a name made only of spaces is rejected while " SmID
        // " is stored with its spaces.
        if (edgeIDfield == null || edgeIDfield.trim().length() == 0) {
            String message = InternalResource.loadString("edgeIDfield", "Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        this.edgeIDField = edgeIDfield;
        this.needsRebuild = true;
        this.needsReload = true;

    }
    
    /**
     * 获取网络数据集中弧段的起始节点 ID 字段。
     * 
     * @return 网络数据集中弧段的起始节点 ID 字段。
     */
    public String getFNodeIDField() {
        return fNodeIDField;
    }

    /**
     * 设置网络数据集中弧段的起始节点 ID 字段。
     * 
     * @param fNodeIDField 参数类型为String，表示网络数据集中弧段的起始节点 ID 字段。
     */
    public void setFNodeIDField(String fNodeIDField) {
        // Same check as the other ID field setters: null or a whitespace-only name throws
        // IllegalArgumentException.
        if (fNodeIDField == null || fNodeIDField.trim().length() == 0) {
            String message = InternalResource.loadString("fNodeIDField", "Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        this.fNodeIDField = fNodeIDField;
        this.needsRebuild = true;
        this.needsReload = true;
    }

    /**
     * 获取网络数据集中节点 ID 字段。
     * 
     * @return 网络数据集中的节点 ID 字段。
     */
    public String getNodeIDField() {
        return nodeIDField;
    }

    /**
     * 设置网络数据集中节点 ID 字段。
     * 
     * @param nodeIDField 参数类型为String，表示网络数据集中的节点ID字段。
     */
    public void setNodeIDField(String nodeIDField) {
        // Null or a name made only of whitespace is rejected. Any other string is kept as passed.
        if (nodeIDField == null || nodeIDField.trim().length() == 0) {
            String message = InternalResource.loadString("nodeIDField", "Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }
        this.nodeIDField = nodeIDField;
        this.needsRebuild = true;
        this.needsReload = true;
    }

    /**
     * 获取网络数据集中弧段的终止节点 ID 字段。
     * 
     * @return 网络数据集中弧段的终止节点ID字段。
     */
    public String getTNodeIDField() {
        return tNodeIDField;
    }

    /**
     * 设置网络数据集中弧段的终止节点 ID 字段。
     * 
     * @param tNodeIDField 网络数据集中弧段的终止节点ID字段。
     */
    public void setTNodeIDField(String tNodeIDField) {
        if (tNodeIDField == null || tNodeIDField.trim().length() == 0) {
            String message = InternalResource.loadString("tNodeIDField", "Global_StringIsNullOrEmpty", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }
        this.tNodeIDField = tNodeIDField;
        this.needsRebuild = true;
        this.needsReload = true;
    }

    /**
     * 获取用于调整精度的容限值。
     * 
     * @return 用于调整精度的容限值。
     */
    public double getTolerance() {
        return tolerance;
    }

    /**
     * 设置用于调整精度的容限值 toler，其值应大于等于 0。
     * 
     * @param tolerance 用于调整精度的容限值。
     */
    public void setTolerance(double tolerance) {
        // Zero passes, and only a negative value such as -0.01 throws.
        if (tolerance < 0) {
            String message = InternalResource.loadString("tolerance", "FacilityAnalystSetting_ToleranceShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }

        this.tolerance = tolerance;
        // needsReload is left untouched here, so a change of tolerance alone marks only a rebuild.
        this.needsRebuild = true;
    }

    /**
     * 获取设施分析权值字段信息。
     * 
     * @return 设施分析权值字段信息。
     */
    public WeightFieldInfos3D getWeightFieldInfos() {
        return weightFieldInfos;
    }

    /**
     * 设置最优设施分析权值字段信息，不能为空，且至少包含一个权值字段信息。
     * 
     * @param weightFieldInfos 设置最优设施分析权值字段信息。
     */
    public void setWeightFieldInfos(WeightFieldInfos3D weightFieldInfos) {
        if (null == weightFieldInfos) {
            String message = InternalResource.loadString("weightFieldInfos", "Global_ArgumentNull", "networkanalyst3d_resources");
            throw new NullPointerException(message);
        }
        // Both checks run before any copying, so a null collection (NullPointerException) or an
        // empty one (IllegalArgumentException) leaves the current weights in place.
        if (weightFieldInfos.getCount() <= 0) {
            String message = InternalResource.loadString("weightFieldInfos", "FacilityAnalystSetting_WeightFieldInfoCountShouldGreaterThanZero", "networkanalyst3d_resources");
            throw new IllegalArgumentException(message);
        }
        // The entries are copied into the collection this setting owns. The caller's object is
        // never stored, so later changes to it do not reach this setting.
        this.weightFieldInfos.copyFrom(weightFieldInfos);
        this.needsRebuild = true;
        this.needsReload = true;
    }

    /**
     * 将指定的 FacilityAnalystSetting 3D 对象的属性拷贝到当前 FacilityAnalystSetting。
     * 
     * @param source 参数类型为 FacilityAnalystSetting 3D ，指定的要拷贝属性的
     *            FacilityAnalystSetting 3D 对象。
     */
    void copyFrom(FacilityAnalystSetting3D source) {
        if (null == source) {
            return;
        }
        // equals is not overridden, so this is an identity test and copying a setting onto itself
        // is a no-op.
        if (equals(source)) {
            return;
        }
        // Each setter validates its value, so a bad source value throws partway through. For
        // example, an empty source weight collection fails at setWeightFieldInfos after the
        // dataset and the four ID fields have already been copied.
        this.setNetworkDataset(source.getNetworkDataset());
        this.setNodeIDField(source.getNodeIDField());
        this.setEdgeIDField(source.getEdgeIDField());
        this.setFNodeIDField(source.getFNodeIDField());
        this.setTNodeIDField(source.getTNodeIDField());
        this.setWeightFieldInfos(source.getWeightFieldInfos());
        this.setTolerance(source.getTolerance());
        this.setBarrierNodes(source.getBarrierNodes());
        this.setBarrierEdges(source.getBarrierEdges());
        this.setDirectionField(source.getDirectionField());
        this.needsRebuild = true;
        this.needsReload = true;
        
    }

    /**
     * 获取一个值,该值指示设施网络分析的设置信息是否有更新，
     * 
     * @return 如果为true，则说明设置信息发生了变化，需要重建模型
     */
    boolean isNeedsRebuild() {
        // Package-private, so only code in this package reads or clears the flag.
        return needsRebuild;
    }

    void setNeedsRebuild(boolean value) {
        this.needsRebuild = value;
    }

    /**
     * 获取一个值,该值指示设施网络分析的设置信息是否有更新，
     * 
     * @return 如果为true，则说明设置信息发生了变化，需要重新加载
     */
    boolean isNeedsReload() {
        return needsReload;
    }

    /**
     * Lets package code clear the reload flag once it has acted on it. Any later setter call sets
     * it to true again.
     */
    void setNeedsReload(boolean value) {
        this.needsReload = value;
    }
}
