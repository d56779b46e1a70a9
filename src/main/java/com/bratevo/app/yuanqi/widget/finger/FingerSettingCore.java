/*
 * Holds the finger particle effect settings in one shared instance. Size, type, number and
 * particles per second are written through to SPHelper under keys prefixed with FingerSetting_.
 * They are re-read on every getter call, so the fields only cache the last read. The particle URL
 * and path live only in memory and are empty strings until set.
 */
package com.bratevo.app.yuanqi.widget.finger;

import com.bratevo.app.common.utils.SPHelper;

public class FingerSettingCore {
    /**
     * Created when the class loads, so getInstance normally returns this object without taking the
     * null branch.
     */
    private static FingerSettingCore core = new FingerSettingCore();
    private String key = "FingerSetting_";
    
    private int number = 200;
    private int particlesPerSecond = 200;
    private int type = 0;
    private int size = 10;
    private String particleUrl = "";
    private String particlePath = "";
    
    public static FingerSettingCore getInstance() {
        if (core == null) {
            core = new FingerSettingCore();
        }
        return core;
    }
    
    /**
     * A stored value of zero or below yields 30, not the field's initial 10, which this getter
     * never returns.
     */
    public int getSize() {
        size = SPHelper.getInstance().getInt(key + "SIZE");
        if (size <= 0)
            size = 30;
        return size;
    }
    
    public void setSize(int size) {
        this.size = size;
        SPHelper.getInstance().put(key + "SIZE" , size);
    }
    
    public String getParticleUrl() {
        return particleUrl;
    }
    
    public void setParticleUrl(String particleUrl) {
        this.particleUrl = particleUrl;
    }
    
    public String getParticlePath() {
        return particlePath;
    }
    
    public void setParticlePath(String particlePath) {
        this.particlePath = particlePath;
    }
    
    /**
     * Returned exactly as stored, with no fallback applied.
     */
    public int getType() {
        type = SPHelper.getInstance().getInt(key + "TYPE");
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
        SPHelper.getInstance().put(key + "TYPE", type);
    }
    
    /**
     * Stored values of zero or below give 200, the same fallback getParticlesPerSecond uses.
     */
    public int getNumber() {
        number = SPHelper.getInstance().getInt(key + "NUMBER");
        if (number <= 0)
            number = 200;
        return number;
    }
    
    public void setNumber(int number) {
        this.number = number;
        SPHelper.getInstance().put(key + "NUMBER", number);
    }
    
    public int getParticlesPerSecond() {
        particlesPerSecond = SPHelper.getInstance().getInt(key + "ParticlesPerSecond");
        if (particlesPerSecond <= 0)
            particlesPerSecond = 200;
        return particlesPerSecond;
    }
    
    public void setParticlesPerSecond(int particlesPerSecond) {
        this.particlesPerSecond = particlesPerSecond;
        SPHelper.getInstance().put(key + "ParticlesPerSecond", particlesPerSecond);
    }
    
    
}
