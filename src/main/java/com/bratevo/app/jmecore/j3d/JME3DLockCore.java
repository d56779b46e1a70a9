/*
 * Keeps the same scene settings as JME3DCore, rebuilt from a Model3dBean by setModel3d, with
 * weight defaulting to 5 instead of 10. It also carries a showLockerService flag and an Activity
 * reference: setLockActivity stores it and finishLockActivity finishes and clears it. One shared
 * instance comes from sharedCore, which creates it on demand, while getInstance returns whatever
 * is stored, possibly null.
 */
package com.bratevo.app.jmecore.j3d;

import android.app.Activity;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.Tp3dModelResource;

import java.util.Iterator;
import java.util.List;

public class JME3DLockCore {
    private int modelType = 0;
    private String modelName = "zuqiu.obj";
    private String backgroundImageName = "bg011.jpg";
    private  String modelTextureImageName = null;
    private  int modelTextureImageCount = 0;
    private int modelCount = 20;
    private float weight = 5;
    private float restitution = 0.5f;
    private float modelSize = 0.9f;
    private Model3dBean model3d = null;
    /**
     * A plain flag with no effect inside this class, read and written only through its accessors.
     */
    private boolean showLockerService = false;
    /**
     * Cleared only by finishLockActivity or by setLockActivity(null); until then the shared
     * instance keeps it.
     */
    private Activity lockActivity;
    public Model3dBean getModel3d() {
        return model3d;
    }

    /**
     * A null bean is stored, but the values derived from the previous bean stay in place.
     */
    public void setModel3d(Model3dBean model3d) {
        this.model3d = model3d;
        if(model3d != null) {
            buildData();
        }
    }

    /**
     * Finishes the stored Activity and drops the reference to it.
     */
    public void finishLockActivity() {
        // A second call does nothing, since the reference is cleared right after finish.
        if(lockActivity != null) {
            this.lockActivity.finish();
            lockActivity = null;
        }
    }

    /**
     * Same derivation as JME3DCore.buildData: id 12 gives model_12_bg.jpg and model_12_obj.obj, a
     * null count gives 20, and the first type-3 resource sets model_12_cz.jpg and the bean width
     * as size.
     */
    private void buildData() {
        if(model3d != null) {
            if(model3d.getCount() == null) {
                modelCount = 20;
            } else {
                modelCount = model3d.getCount();
            }
            modelType = model3d.getType();
            restitution = (float) model3d.getElasticity();
            int modelId = model3d.getId();
            backgroundImageName = "model_" + modelId+ "_bg.jpg";
            modelName = "model_" + modelId+ "_obj.obj";
            List<Tp3dModelResource> tp3dModelResourceList = model3d.getTp3dModelResourceList();
            modelTextureImageCount = model3d.getModelTextureCount();
            // Unlike JME3DCore, a null resource list is allowed. Without a type-3 resource the
            // model has no texture and the default size.
            modelTextureImageName = null;
            modelSize = 0.9f;
            if(tp3dModelResourceList != null) {
                Iterator<Tp3dModelResource> iterator = tp3dModelResourceList.iterator();
                while (iterator.hasNext()) {
                    Tp3dModelResource tp3dModelResource = iterator.next();
                    if (tp3dModelResource.getType() == 3) {
                        modelTextureImageName = "model_" + modelId + "_cz.jpg";
                        modelSize = (float) model3d.getWidth();
                        break;
                    }
                }
            }

        }
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getModelCount() {
        return modelCount;
    }

    public void setModelCount(int modelCount) {
        this.modelCount = modelCount;
    }

    public String getBackgroundImageName() {
        return backgroundImageName;
    }

    public void setBackgroundImageName(String backgroundImageName) {
        this.backgroundImageName = backgroundImageName;
    }

    public float getRestitution() {
        return restitution;
    }

    public void setRestitution(float restitution) {
        this.restitution = restitution;
    }

    public boolean isShowLockerService() {
        return showLockerService;
    }

    public void setShowLockerService(boolean showLockerService) {
        this.showLockerService = showLockerService;
    }

    /**
     * volatile lets the double-checked locking in sharedCore hand other threads a fully built
     * instance.
     */
    private static volatile JME3DLockCore instance;
    public static JME3DLockCore sharedCore() {
        if(instance == null) {
            synchronized (JME3DLockCore.class) {
                if(instance == null) {
                    instance = new JME3DLockCore();
                }
            }
        }
        return instance;
    }

    /**
     * Unlike sharedCore, this never creates the instance, so it returns null until sharedCore or
     * setInstance stores one.
     */
    public static JME3DLockCore getInstance() {
        return instance;
    }

    /**
     * Replaces the shared instance without locking; null makes the next sharedCore build a default
     * one.
     */
    public static void setInstance(JME3DLockCore instance) {
        JME3DLockCore.instance = instance;
    }

    public String getModelTextureImageName() {
        return modelTextureImageName;
    }

    public void setModelTextureImageName(String modelTextureImageName) {
        this.modelTextureImageName = modelTextureImageName;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public float getModelSize() {
        return modelSize;
    }

    public void setModelSize(float modelSize) {
        this.modelSize = modelSize;
    }

    /**
     * Returns the stored Activity, or null once finishLockActivity has run.
     */
    public Activity getLockActivity() {
        return lockActivity;
    }

    public void setLockActivity(Activity lockActivity) {
        this.lockActivity = lockActivity;
    }

    public int getModelTextureImageCount() {
        return modelTextureImageCount;
    }

    public void setModelTextureImageCount(int modelTextureImageCount) {
        this.modelTextureImageCount = modelTextureImageCount;
    }

    /**
     * buildData never sets weight, so it stays 5 unless set here.
     */
    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
