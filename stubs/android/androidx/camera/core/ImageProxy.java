// Stands in for CameraX's ImageProxy (androidx.camera:camera-core), served only in versions too new
// for this build: a camera frame. Only its type is used (as a parameter of VisionImageProcessor).
package androidx.camera.core;

public interface ImageProxy {
}
