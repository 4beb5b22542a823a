// Stand-in for the gauge view library de.nitri.gauge, which no registry here serves: a dial whose
// needle steps towards the value it was sent to.
package de.nitri.gauge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class Gauge(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var value: Int? = null
        private set
    private var needle = 0f
    private var needleStepFactor = 3f
    private var deltaTimeInterval = 5L
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 8f }

    private val step = object : Runnable {
        override fun run() {
            val target = value!!.toFloat()
            needle += (target - needle).coerceIn(-needleStepFactor, needleStepFactor)
            invalidate()
            if (needle != target) postDelayed(this, deltaTimeInterval)
        }
    }

    fun setNeedleStepFactor(factor: Float) { needleStepFactor = factor }

    fun setDeltaTimeInterval(interval: Int) { deltaTimeInterval = interval.toLong() }

    fun moveToValue(value: Int) {
        this.value = value
        removeCallbacks(step)
        post(step)
    }

    override fun onDraw(canvas: Canvas) {
        val radius = minOf(width, height) / 2f
        canvas.translate(radius, radius)
        paint.color = Color.DKGRAY
        canvas.drawCircle(0f, 0f, radius, paint)
        // 0 to 150 over three quarters of a turn.
        canvas.rotate(needle * 1.8f - 135)
        paint.color = Color.RED
        canvas.drawLine(0f, 0f, 0f, -radius, paint)
    }
}
