package com.bratevo.app.jmecore.j3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.Tp3dModelResource;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/**
 * Plain JUnit tests, with no Robolectric, of setModel3d on JME3DCore and JME3DLockCore. A model
 * that has a type-3 resource is loaded first. A second model follows that has either only a type-1
 * resource or no resource list at all. Afterwards the texture image name must be null, so nothing
 * from the first model's texture remains. Both models have width 0.4, and the model size must come
 * out at exactly 0.9f.
 */
public class JME3DCoreTest {

    @Test
    public void aModelWithoutTextureDropsThePreviousModelsTexture() {
        JME3DCore core = new JME3DCore();
        // Model 7 carries a type-3 resource, the type these tests treat as a texture; model 8 has
        // only type 1.
        core.setModel3d(model(7, Collections.singletonList(resource(3))));
        core.setModel3d(model(8, Collections.singletonList(resource(1))));
        assertNull(core.getModelTextureImageName());
        assertEquals(0.9f, core.getModelSize(), 0f);
    }

    @Test
    public void aLockModelWithoutResourcesDropsThePreviousModelsTexture() {
        JME3DLockCore core = new JME3DLockCore();
        core.setModel3d(model(7, Collections.singletonList(resource(3))));
        // A null resource list must also clear the texture name, not only a list without type 3.
        core.setModel3d(model(8, null));
        assertNull(core.getModelTextureImageName());
        assertEquals(0.9f, core.getModelSize(), 0f);
    }

    /**
     * Builds a model with a fixed width of 0.4, so the expected size of 0.9f is the same in both
     * tests.
     */
    private static Model3dBean model(int id, List<Tp3dModelResource> resources) {
        Model3dBean model = new Model3dBean();
        model.setId(id);
        model.setWidth(0.4);
        model.setTp3dModelResourceList(resources);
        return model;
    }

    private static Tp3dModelResource resource(int type) {
        Tp3dModelResource resource = new Tp3dModelResource();
        resource.setType(type);
        return resource;
    }
}
