/*
 * Describes one resource of a catalog item: its id, name, type and file addresses, optional
 * particle-emitter tuning, and two client-side fields, a local file path and a selection flag. It
 * is Serializable, so it travels inside its owning Model3dBean's list by Java serialization.
 * packageInfo is transient, so Java serialization and Gson both skip it, and after either round
 * trip it comes back null. Every field is a plain property with no checks.
 */
package com.bratevo.app.common.model;

import android.content.pm.ApplicationInfo;

import java.io.Serializable;

/**
 * One file of a catalog item (type 1 model OBJ, 2 background, 3 texture or element image), or an
 * installed app picked as an element; particle styles also carry their emitter settings.
 */
public class Tp3dModelResource implements Serializable {

    private int id;
    private String name;
    /**
     * Primitive fields default to 0 when a payload leaves them out, so an absent type reads as 0,
     * which matches none of the kinds listed above.
     */
    private int type;
    /**
     * Remote address; localUrl holds the downloaded copy and stays null until it is set.
     */
    private String url;
    /**
     * Kept beside subImage as given; nothing here relates the two.
     */
    private String image;
    private String subImage;

    /**
     * From here to emittingTime, the particle-emitter settings used by particle styles. Other
     * resource types leave them at 0 unless a payload sets them.
     */
    private int maxParticles;
    private int timeToLive;
    /**
     * Each min/max pair is stored as received, with no check between the two values.
     */
    private float minScale;
    private float maxScale;
    private float speedMin;
    private float speedMax;
    private float acceleration;
    /**
     * A single angle kept apart from the minAngle and maxAngle range below; both are stored
     * independently.
     */
    private int angle;
    private float minRotationSpeed;
    private float maxRotationSpeed;
    /**
     * Spelling is kept as is, since the getter and setter names follow it and any JSON binding by
     * field name would need the same key.
     */
    private int milisecondsBeforeEnd;
    private int minAngle;
    private int maxAngle;
    private int emittingTime;

    /**
     * Local copy of the downloaded file.
     */
    private String localUrl;
    /**
     * Client-side selection flag; it starts false and is not tied to the id or type.
     */
    private boolean choose;
    /**
     * Set for an installed app picked as an element; not sent or stored.
     */
    private transient ApplicationInfo packageInfo;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSubImage() {
        return subImage;
    }

    public void setSubImage(String subImage) {
        this.subImage = subImage;
    }

    public int getMaxParticles() {
        return maxParticles;
    }

    public void setMaxParticles(int maxParticles) {
        this.maxParticles = maxParticles;
    }

    public int getTimeToLive() {
        return timeToLive;
    }

    public void setTimeToLive(int timeToLive) {
        this.timeToLive = timeToLive;
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public float getSpeedMin() {
        return speedMin;
    }

    public void setSpeedMin(float speedMin) {
        this.speedMin = speedMin;
    }

    public float getSpeedMax() {
        return speedMax;
    }

    public void setSpeedMax(float speedMax) {
        this.speedMax = speedMax;
    }

    public float getAcceleration() {
        return acceleration;
    }

    public void setAcceleration(float acceleration) {
        this.acceleration = acceleration;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public float getMinRotationSpeed() {
        return minRotationSpeed;
    }

    public void setMinRotationSpeed(float minRotationSpeed) {
        this.minRotationSpeed = minRotationSpeed;
    }

    public float getMaxRotationSpeed() {
        return maxRotationSpeed;
    }

    public void setMaxRotationSpeed(float maxRotationSpeed) {
        this.maxRotationSpeed = maxRotationSpeed;
    }

    public int getMilisecondsBeforeEnd() {
        return milisecondsBeforeEnd;
    }

    public void setMilisecondsBeforeEnd(int milisecondsBeforeEnd) {
        this.milisecondsBeforeEnd = milisecondsBeforeEnd;
    }

    public int getMinAngle() {
        return minAngle;
    }

    public void setMinAngle(int minAngle) {
        this.minAngle = minAngle;
    }

    public int getMaxAngle() {
        return maxAngle;
    }

    public void setMaxAngle(int maxAngle) {
        this.maxAngle = maxAngle;
    }

    public int getEmittingTime() {
        return emittingTime;
    }

    public void setEmittingTime(int emittingTime) {
        this.emittingTime = emittingTime;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public ApplicationInfo getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(ApplicationInfo packageInfo) {
        this.packageInfo = packageInfo;
    }
}
