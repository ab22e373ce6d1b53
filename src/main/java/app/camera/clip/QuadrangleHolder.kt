/*
 * Mutable box sharing one quadrangle between detection, result handling and drawing.
 */
package app.camera.clip

import com.cf.scan.core.Scanner

class QuadrangleHolder {
    // 检测到的四边形，坐标值基于原始图像大小
    var quadrangle: Scanner.Quadrangle? = null
}
