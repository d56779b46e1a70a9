/*
 * Holds one row of a multi-type list: a particle type's id and name with its nested ObjectsDTO
 * styles, plus the row kind in itemType. MultiItemEntity.getItemType hands that kind to the list
 * adapter, which picks the row layout by it. Nothing is validated, and objects stays null until it
 * is set.
 */
package com.bratevo.app.common.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A finger particle type with its particle styles; item type 0 marks an ad row, 1 a type row.
 */
public class FingerClassBean implements MultiItemEntity {

    private int id;
    private String name;
    /**
     * May be null or empty, for example on an ad row that has no styles.
     */
    private List<ObjectsDTO> objects;
    /**
     * Defaults to 0 when it is never set, which is the ad-row value.
     */
    private int itemType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ObjectsDTO> getObjects() {
        return objects;
    }

    public void setObjects(List<ObjectsDTO> objects) {
        this.objects = objects;
    }

    /**
     * The adapter reads this for each row to choose the layout; it returns the stored value as is.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * One particle style: its preview, the particle image file and its lock state.
     */
    public static class ObjectsDTO {

        private int id;
        private String particleName;
        /**
         * Kept as given; nothing here checks or loads the address.
         */
        private String effectUrl;
        private String particleUrl;
        /**
         * 1 while locked, 0 once unlocked.
         */
        private int locked;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getParticleName() {
            return particleName;
        }

        public void setParticleName(String particleName) {
            this.particleName = particleName;
        }

        public String getEffectUrl() {
            return effectUrl;
        }

        public void setEffectUrl(String effectUrl) {
            this.effectUrl = effectUrl;
        }

        public String getParticleUrl() {
            return particleUrl;
        }

        public void setParticleUrl(String particleUrl) {
            this.particleUrl = particleUrl;
        }

        public int getLocked() {
            return locked;
        }

        public void setLocked(int locked) {
            this.locked = locked;
        }
    }
}
