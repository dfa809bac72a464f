/*
 * Kotlin handle on a native argument set. Each setter fetches a typed argument object through its
 * matching external getter and writes the value into it, so no values are stored in fields of this
 * class. Device setters for encoding and for several decode roles translate integer codes into the
 * strings "gpu" or "cpu". Their String variants pass text straight through. init and every getter
 * are implemented natively through JNI, so they throw UnsatisfiedLinkError if the native library
 * is not loaded.
 */
package tv.solrozo.renderer.base.argument

import tv.solrozo.renderer.library.foundation.NativeObject

class ArgumentSet : NativeObject() {
    /**
     * These equal Device's codes (0 and 1), but the device setters below compare against
     * Device.CPU and Device.GPU.
     */
    companion object {
        const val CPU = 0
        const val GPU = 1
    }

    fun setOutput(output: String?) {
        // A null output throws NullPointerException here, before anything reaches the native
        // argument.
        getOutput().setValue(output!!)
    }

    fun setResDir(resDir: String) {
        getResDir().setValue(resDir)
    }

    fun setAudioDir(audioDir: String) {
        getAudioDir().setValue(audioDir)
    }

    fun setWorkDir(workDir: String) {
        getWorkDir().setValue(workDir)
    }

    fun setWidth(width: Int) {
        // Width and height are stored as given, with no range check in Kotlin.
        getWidth().setValue(width)
    }

    fun setHeight(height: Int) {
        getHeight().setValue(height)
    }

    fun setBitrate(bitrate: Int){
        getBitrate().setValue(bitrate);
    }

    fun setEncodePreset(preset: String) {
        getEncodePreset().setValue(preset);
    }
    fun setEncodeThread(thread: Int) {
        getEncodeThread().setValue(thread)
    }
    fun setEncodeDevice(device: Int) {
        // Device.GPU (1) becomes "gpu" and Device.CPU (0) becomes "cpu". Any other code, such as
        // 2, matches no branch and leaves the argument unchanged.
        when (device) {
            Device.GPU -> getEncodeDevice().setStringValue("gpu")
            Device.CPU -> getEncodeDevice().setStringValue("cpu")
        }
    }
    fun setDecodeDevice(device: Int) {
        // Same mapping for the decode device. setDecodeDeviceString below skips the mapping and
        // writes any string.
        when (device) {
            Device.GPU -> getDecodeDevice().setStringValue("gpu")
            Device.CPU -> getDecodeDevice().setStringValue("cpu")
        }
    }
    fun setDecodeDeviceString(device: String) {
        getDecodeDevice().setStringValue(device)
    }
    fun setUserVideoDecodeDevice(device: Int) {
        // Same 0/1 mapping, applied to the user-video decode role.
        when (device) {
            Device.GPU -> getUserVideoDecodeDevice().setStringValue("gpu")
            Device.CPU -> getUserVideoDecodeDevice().setStringValue("cpu")
        }
    }

    fun setUserVideoDecodeDeviceString(device: String) {
        getUserVideoDecodeDevice().setStringValue(device)
    }
    fun setForegroundVideoDecodeDevice(device: Int) {
        // Same 0/1 mapping, applied to the foreground-video decode role.
        when (device) {
            Device.GPU -> getForegroundVideoDecodeDevice().setStringValue("gpu")
            Device.CPU -> getForegroundVideoDecodeDevice().setStringValue("cpu")
        }
    }

    fun setForegroundVideoDecodeDeviceString(device: String) {
        getForegroundVideoDecodeDevice().setStringValue(device)
    }
    fun setBackgroundVideoDecodeDevice(device: Int) {
        // Same 0/1 mapping, applied to the background-video decode role.
        when (device) {
            Device.GPU -> getBackgroundVideoDecodeDevice().setStringValue("gpu")
            Device.CPU -> getBackgroundVideoDecodeDevice().setStringValue("cpu")
        }
    }

    fun setBackgroundVideoDecodeDeviceString(device: String) {
        getBackgroundVideoDecodeDevice().setStringValue(device)
    }

    fun setMaxGpuDecodeCapability(capability: Int) {
        getMaxGpuDecodeCapability().setValue(capability)
    }

    fun setQPValue(qpValue: Int){
        getQPValue().setValue(qpValue)
    }
    fun setCRFValue(crfValue: Int){
        getCRFValue().setValue(crfValue)
    }

    fun setRcMaxValue(rcMaxValue: Int){
        // Writes into the argument returned by getRcMaxRate; the min setter below uses
        // getRcMinRate the same way.
        getRcMaxRate().setValue(rcMaxValue)
    }

    fun setRcMinValue(rcMinValue: Int){
        getRcMinRate().setValue(rcMinValue)
    }

    fun setBpsMode(bpsMode: String) {
        getBpsMode().setValue(bpsMode)
    }

    fun setVideoEncodeProfile(profile: String?) {
        // As with output, a null profile or level throws NullPointerException before reaching
        // native code.
        getVideoEncodeProfile().setValue(profile!!)
    }

    fun setVideoEncodeLevel(level: String?) {
        getVideoEncodeLevel().setValue(level!!)
    }

    fun setVideoEncodeKeyFrameInterval(keyFrameInterval: Double) {
        // Stored as a Double in a DoubleArgument, so fractional intervals pass through unchanged.
        getVideoEncodeKeyFrameInterval().setValue(keyFrameInterval)
    }

    fun setAudioSampleRate(audioSampleRate: Int) {
        getAudioSampleRate().setValue(audioSampleRate)
    }

    fun setAudioEncodeBitrate(audioEncodeBitrate: Int) {
        getAudioEncodeBitrate().setValue(audioEncodeBitrate)
    }

    fun setAudioEncodeInputSize(audioEncodeInputSize: Int) {
        getAudioEncodeInputSize().setValue(audioEncodeInputSize)
    }

    fun setAudioPreviewQueueMinSize(audioPreviewQueueMinSize: Int) {
        getAudioPreviewQueueMinSize().setValue(audioPreviewQueueMinSize)
    }

    fun setAudioPreviewQueueMaxSize(audioPreviewQueueMaxSize: Int) {
        getAudioPreviewQueueMaxSize().setValue(audioPreviewQueueMaxSize)
    }

    fun setAudioPreviewBufferSize(audioPreviewBufferSize: Int) {
        getAudioPreviewBufferSize().setValue(audioPreviewBufferSize)
    }

    /**
     * Native; returns an ArgumentSet.
     */
    external fun init(): ArgumentSet

    /**
     * Several arguments, such as config path and section, socket, type, two-pass log and progress,
     * have no setter here, so callers set them through the returned objects directly.
     */
    external fun getConfigPath(): StringArgument
    external fun getConfigSection(): StringArgument
    external fun getSocket(): StringArgument
    external fun getType(): StringArgument
    external fun getOutput(): StringArgument
    external fun getWorkDir(): StringArgument
    external fun getResDir(): StringArgument
    external fun getAudioDir(): StringArgument
    external fun getWidth(): IntArgument
    external fun getHeight(): IntArgument
    external fun getEncodeDevice(): DeviceArgument
    external fun getUserVideoDecodeDevice(): DeviceArgument
    external fun getForegroundVideoDecodeDevice(): DeviceArgument
    external fun getBackgroundVideoDecodeDevice(): DeviceArgument
    external fun getMaxGpuDecodeCapability(): IntArgument
    external fun getDecodeDevice(): DeviceArgument
    external fun getEncodeThread(): IntArgument
    external fun getEncodePreset(): StringArgument
    external fun getBitrate(): IntArgument
    external fun getTwoPassLog(): BoolArgument
    external fun getProgress(): BoolArgument
    external fun getQPValue(): IntArgument
    external fun getCRFValue(): IntArgument
    external fun getRcMaxRate(): IntArgument
    external fun getRcMinRate(): IntArgument
    external fun getBpsMode(): StringArgument
    external fun getVideoEncodeProfile(): StringArgument
    external fun getVideoEncodeLevel(): StringArgument
    external fun getVideoEncodeKeyFrameInterval(): DoubleArgument
    external fun getAudioSampleRate(): IntArgument
    external fun getAudioEncodeBitrate(): IntArgument
    external fun getAudioEncodeInputSize(): IntArgument
    external fun getAudioPreviewQueueMinSize(): IntArgument
    external fun getAudioPreviewQueueMaxSize(): IntArgument
    external fun getAudioPreviewBufferSize(): IntArgument
}
