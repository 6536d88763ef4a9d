package app.tracking

import android.util.SparseBooleanArray

/**
 * Holds one [output] whose kind depends on the constructor: a scrolling target, a [SparseBooleanArray] of flags or a
 * character writer. [available] is the matching enabled, built or first-item flag.
 */
open class JsonValueWriter private constructor(
  val output: Any,
  var available: Boolean,
) : b2.a_2 {

  /**
   * Starts unbuilt, so addIndex can collect flags until build is called.
   */
  public constructor() : this(
    output = SparseBooleanArray(),
    available = false,
  )

  public constructor(
    output: c1.m_2,
  ) : this(
    output = output,
    available = true,
  )

  public constructor(
    output: String,
    available: Boolean,
  ) : this(
    output = output as Any,
    available = available,
  )

  public constructor(
    output: t.s1_2,
    available: Boolean,
  ) : this(
    output = output as Any,
    available = available,
  )

  /**
   * Returns zero when available is false.
   */
  public override suspend fun D(consumed: Long, velocity: Long): f3.q_2 {
    var remaining = 0L
    if (available) {
      val logic = output as t.s1_2
      if (!logic.i) {
        remaining = logic.a(velocity).a
      }
      remaining = f3.q_2.d(velocity, remaining)
    }
    return f3.q_2(remaining)
  }

  /**
   * Returns 0 when available is false or logic.a.c() is true.
   */
  public override fun M(source: Int, consumed: Long, delta: Long): Long {
    if (available) {
      val logic = output as t.s1_2
      if (!logic.a.c()) {
        return logic.h(logic.d(logic.a.e(logic.d(logic.g(delta)))))
      }
    }
    return 0L
  }

  /**
   * Sets the flag at [atPosition]. Only allowed before [build] has been called.
   */
  public open fun addIndex(atPosition: Int) {
    r4.d_2.g(!available)
    (output as SparseBooleanArray).append(atPosition, true)
  }

  /**
   * Adds every flag of [indices] through [addIndex].
   */
  public open fun addAll(indices: o4.n_2) {
    for (i in 0 until indices.a.size()) {
      addIndex(indices.b(i))
    }
  }

  /**
   * Adds each value in [indices] through [addIndex].
   */
  public open fun addIndices(vararg indices: Int) {
    indices.forEach {
      addIndex(it)
    }
  }

  /**
   * Marks this writer as built and wraps the collected flags. May only be called once.
   */
  public open fun build(): o4.n_2 {
    r4.d_2.g(!available)
    // From here on, addIndex and a second build pass false to r4.d_2.g.
    available = true
    return o4.n_2(output as SparseBooleanArray)
  }

  /**
   * Clears the [available] flag.
   */
  public open fun unlock() {
    available = false
  }

  public open fun writeByte(b: Byte) {
    (output as c1.m_2).o(b.toString())
  }

  public open fun writeChar(char: Char) {
    val writer = output as c1.m_2
    writer.h(writer.j, 1)
    (writer.k as CharArray)[writer.j++] = char
  }

  public open fun writeInt(int: Int) {
    (output as c1.m_2).o(int.toString())
  }

  public open fun writeLong(long: Long) {
    (output as c1.m_2).o(long.toString())
  }

  public open fun writeString(value: String) {
    (output as c1.m_2).o(value)
  }

  public open fun writeShort(s: Short) {
    (output as c1.m_2).o(s.toString())
  }

  /**
   * Writes [value] in double quotes, escaping every character that has an escape marker.
   */
  public open fun writeEscapedString(value: String) {
    val writer = output as c1.m_2
    // Two extra slots for the opening and closing quotes.
    writer.h(writer.j, value.length + 2)
    val chars = writer.k as CharArray
    val start = writer.j
    val firstIndex = start + 1
    chars[start] = '"'
    val length = value.length
    value.toCharArray(chars, firstIndex, 0, length)
    // The closing quote goes at end. For "ab" at start 5, the chars fill 6..7 and end is 8.
    val end = length + firstIndex
    for (index in firstIndex until end) {
      val c = chars[index]
      val markers = qb.p_2.b
      // Only characters whose code is inside the marker table and has a nonzero marker need
      // escaping.
      if (c.code < markers.size && markers[c.code].toInt() != 0) {
        // Switch to the slower path that escapes the rest of the string one character at a time.
        var offset = index
        // Maps the buffer index back into value and overwrites the copied tail from there. For
        // example, start 5 and index 9 give charIndex 3.
        for (charIndex in index - firstIndex until value.length) {
          writer.h(offset, 2)
          val next = value[charIndex]
          val escapeMarkers = qb.p_2.b
          if (next.code < escapeMarkers.size) {
            val marker = escapeMarkers[next.code].toInt()
            if (marker != 0) {
              // Marker 1 takes a whole replacement string from qb.p_2.a. Any other nonzero marker
              // is written after a backslash.
              if (marker == 1) {
                val replacement = qb.p_2.a[next.code]!!
                writer.h(offset, replacement.length)
                replacement.toCharArray(writer.k as CharArray, offset, 0, replacement.length)
                offset = replacement.length + offset
                writer.j = offset
                continue
              }
              val buffer = writer.k as CharArray
              buffer[offset] = '\\'
              buffer[offset + 1] = marker.toChar()
              offset += 2
              writer.j = offset
              continue
            }
          }
          (writer.k as CharArray)[offset] = next
          offset += 1
        }
        writer.h(offset, 1)
        (writer.k as CharArray)[offset] = '"'
        writer.j = offset + 1
        return
      }
    }
    // No character needed escaping, so the copied text stays and only the closing quote is added.
    chars[end] = '"'
    writer.j = end + 1
  }

  public open fun beginObject() {
    // no-op
  }

  public open fun endObject() {
    // no-op
  }
}
