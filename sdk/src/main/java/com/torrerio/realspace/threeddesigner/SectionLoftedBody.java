/*
 * Represents a CSG body lofted through a sequence of profiles, backed by a native object reached
 * through SectionLoftedBodyNative. It can be built empty, by cloning another body, or from a list
 * of at least two profiles. It can also wrap an existing native handle registered with the flag
 * false. Each path sets m_entityType to SECTIONLOFTEDBODY. Profiles cross the boundary as arrays
 * of native handles in list order: setProfiles and the list constructor collect handles from
 * CSGProfile objects, and getProfiles wraps returned handles in new CSGProfile instances.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.CSGEntity;
import com.torrerio.data.CSGEntityType;
import com.torrerio.data.InternalHandleDisposable;

import java.util.ArrayList;

/**
 * 截面拉伸纹理体类（CSG）。
 * <p>
 * 使用该类，首先应使用构造函数实例化一个 SectionLoftedBody， <br/>
 * 再利用属性设置截面拉伸的参数信息，如：截面信息。使用 setProfiles 方法封装到一个 SectionLoftedBody，
 */

public class SectionLoftedBody extends CSGEntity {

    public SectionLoftedBody() {
        setHandle(SectionLoftedBodyNative.jni_New(), true);
        m_entityType = CSGEntityType.SECTIONLOFTEDBODY;
    }

    /**
     * This package-private constructor wraps a handle produced elsewhere in the package, using the
     * flag false where the public constructors use true for handles they create.
     */
    SectionLoftedBody(long nHandle) {
        setHandle(nHandle, false);
        m_entityType = CSGEntityType.SECTIONLOFTEDBODY;
    }

    /**
     * 通过已存在的截面拉伸纹理体创建一个新的截面拉伸纹理体。
     *
     * @param sectionLoftedBody 要复制的截面拉伸纹理体对象。
     */
    public SectionLoftedBody(SectionLoftedBody sectionLoftedBody) {
        if (sectionLoftedBody == null) {
            String info = InternalResource.loadString("sectionLoftedBody", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(info);
        }
        // A body that was already disposed has a zero handle and is rejected the same way as a
        // null argument.
        long lSectionLoftedBodyHandle = InternalHandle.getHandle(sectionLoftedBody);
        if (lSectionLoftedBodyHandle == 0) {
            String info = InternalResource.loadString("sectionLoftedBody", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(info);
        }
        setHandle(SectionLoftedBodyNative.jni_Clone(lSectionLoftedBodyHandle), true);
        m_entityType = CSGEntityType.SECTIONLOFTEDBODY;
        // Called after jni_Clone so that the source object stays referenced until the native copy
        // exists.
        InternalHandleDisposable.makeSureNativeObjectLive(sectionLoftedBody);
    }

    /**
     * 通过传入的截面集合对象，创建截面拉伸纹理体。  <br/>
     * 创建过程中，将主截面对象之间的距离累积，作为截面拉伸的高度。  <br/>
     * 其余截面对象作为中间截面。
     *
     * @param profiles 要创建为截面拉伸的截面集合。截面数量至少为两个。
     */
    public SectionLoftedBody(ArrayList<CSGProfile> profiles) {
        // A null list and a list with fewer than two profiles are both rejected with the same
        // message. For example, a list holding a single profile throws even though it is not null.
        if (profiles == null || profiles.size() < 2) {
            String info = InternalResource.loadString("loftedBodyEntity", "Global_ArgumentNull", "ThreeDDesigner_resources");
            throw new IllegalArgumentException(info);
        }
        long[] profileHandles = new long[profiles.size()];
        for (int i = 0; i < profiles.size(); i++) {
            // Handles keep list order, so profiles.get(0) becomes the first entry of the array
            // passed to jni_New1.
            profileHandles[i] = CSGProfile.getHandle(profiles.get(i));
        }
        setHandle(SectionLoftedBodyNative.jni_New1(profileHandles), true);
        m_entityType = CSGEntityType.SECTIONLOFTEDBODY;
    }

    /**
     * 返回当前拉伸纹理体中的主截面集合。
     *
     * @return ArrayList<CSGProfile>  返回当前截面拉伸纹理体中截面的集合。
     */
    public ArrayList<CSGProfile> getProfiles() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getHandle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(info);
        }
        long[] lProfHandles = SectionLoftedBodyNative.jni_GetProfiles(getHandle());
        ArrayList<CSGProfile> lProfiles = new ArrayList<CSGProfile>();
        for (int i = 0; i < lProfHandles.length; i++) {
            // Each call builds a fresh list of new wrappers, so changing the returned list does
            // not alter the body unless it is passed back through setProfiles. An empty handle
            // array yields an empty list.
            CSGProfile lProfile = CSGProfile.createInstance(lProfHandles[i]);
            lProfiles.add(lProfile);
        }
        return lProfiles;
    }

    /**
     * 设置当前纹理拉伸体中的主截面集合。
     *
     * @param profiles 当前截面拉伸纹理体中截面的集合。
     */
    public void setProfiles(ArrayList<CSGProfile> profiles) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getHandle()", "Handle_ObjectHasBeenDisposed", "ThreeDDesigner_resources");
            throw new IllegalStateException(info);
        }

        // No size check is done here, unlike in the list constructor, so a list of any length is
        // converted and passed to jni_SetProfiles as it is.
        long[] profileHandles = new long[profiles.size()];
        for (int i = 0; i < profiles.size(); i++) {
            long lProfHandle = CSGProfile.getHandle(profiles.get(i));
            profileHandles[i] = lProfHandle;
        }
        SectionLoftedBodyNative.jni_SetProfiles(getHandle(), profileHandles);
    }

    /**
     * 释放和清空SectionLoftedBody占用的资源。
     */
    @Override
    public void dispose() {
        if (!getIsDisposable()) {
            String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "ThreeDDesigner_resources");
            throw new UnsupportedOperationException(info);
        }
        if (getHandle() != 0) {
            SectionLoftedBodyNative.jni_Delete(getHandle());
            setHandle(0);
            clearHandle();
        }
    }
}
