/*
 * Holds the settings for a 3D physics scene: model and background file names, model count, type,
 * restitution, size, texture name and count, and weight. Values start as built-in defaults, and
 * setModel3d with a non-null Model3dBean rewrites all of them except weight through buildData. Any
 * setter can then override a single value until the next setModel3d. One shared instance is
 * reached through sharedCore, and setInstance can replace or clear it.
 */
package com.bratevo.app.jmecore.j3d;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.Tp3dModelResource;

import java.util.Iterator;
import java.util.List;

public class JME3DCore {
    private int modelType = 0;
    private String modelName = "zuqiu.obj";
    private String backgroundImageName = "bg011.jpg";
    private  String modelTextureImageName = null;
    private  int modelTextureImageCount = 0;
    private int modelCount = 20;
    private float weight = 10;
    private float restitution = 0.5f;
    private float modelSize = 0.9f;
    private Model3dBean model3d = null;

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
     * File names follow the bean id: id 7 gives model_7_bg.jpg and model_7_obj.obj, plus
     * model_7_cz.jpg when a type-3 resource exists. getTp3dModelResourceList must return a
     * non-null list here, as it is iterated directly.
     */
    private void buildData() {
        if(model3d != null) {
            // A null count falls back to 20, the same value as the field default.
            if(model3d.getCount() == null) {
                modelCount = 20;
            } else {
                modelCount = model3d.getCount();
            }
            modelType = model3d.getType();
            // Elasticity here and width below are cast to float before being stored.
            restitution = (float) model3d.getElasticity();
            int modelId = model3d.getId();
            backgroundImageName = "model_" + modelId+ "_bg.jpg";
            modelName = "model_" + modelId+ "_obj.obj";
            List<Tp3dModelResource> tp3dModelResourceList = model3d.getTp3dModelResourceList();
            modelTextureImageCount = model3d.getModelTextureCount();
            // A model without a type-3 resource has no texture and the default size.
            modelTextureImageName = null;
            modelSize = 0.9f;
            Iterator<Tp3dModelResource> iterator = tp3dModelResourceList.iterator();
            while (iterator.hasNext()) {
                Tp3dModelResource tp3dModelResource = iterator.next();
                // Only the first resource of type 3 sets the texture name and the size.
                if(tp3dModelResource.getType() == 3) {
                    modelTextureImageName = "model_" + modelId+ "_cz.jpg";
                    modelSize = (float) model3d.getWidth();
                    break;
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

    /**
     * volatile lets the double-checked locking in sharedCore hand other threads a fully built
     * instance; only the first caller that still sees null inside the lock constructs it.
     */
    private static volatile JME3DCore instance;
    public static JME3DCore sharedCore() {
        if(instance == null) {
            synchronized (JME3DCore.class) {
                if(instance == null) {
                    instance = new JME3DCore();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the shared instance without locking; passing null makes the next sharedCore call
     * build a fresh one with defaults.
     */
    public static void setInstance(JME3DCore instance) {
        JME3DCore.instance = instance;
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

    public int getModelTextureImageCount() {
        return modelTextureImageCount;
    }

    public void setModelTextureImageCount(int modelTextureImageCount) {
        this.modelTextureImageCount = modelTextureImageCount;
    }

    /**
     * buildData never sets weight, so it stays 10 unless set here.
     */
    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
