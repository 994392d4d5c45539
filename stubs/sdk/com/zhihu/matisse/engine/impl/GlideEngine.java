// Stand-in for the Matisse image picker (not served by Maven Central): thumbnail engine marker; the
// system picker draws its own thumbnails.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
