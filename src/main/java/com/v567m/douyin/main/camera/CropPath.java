/*
 * Describes a crop region by bounding Rect and Path, with rectangle and circle shape codes.
 */
package com.v567m.douyin.main.camera;

import android.graphics.Path;
import android.graphics.Rect;

/**
 * 剪辑路径.
 */
public interface CropPath {

    int SHAPE_RECT = 0;

    int SHAPE_CIRCLE = 1;

    public Rect limit();

    public Path path();

}
