// Stands in for the in-house ML Kit helpers (com.fendenor.mlkit), which are not in the tree: the size
// and rotation of a camera frame. Only its type is used (by VisionImageProcessor).
package com.fendenor.mlkit;

public class FrameMetadata {
}
