/*
 * Stand-in for the input-mask text listener (com.redmadrobot.inputmask.MaskedTextChangedListener, which
 * Maven Central does not serve) under the obfuscated name the sources use, uc.a_2: a_2.I.c(field, format,
 * listener) installs it on an EditText (installOn), and a_2.b_2 is its value listener, told on every change
 * whether the mask is complete, the extracted value and the formatted text.
 * Format: inside [] a 0 is a digit, 9 an optional digit, A a letter, a an optional letter, _ a letter or
 * digit, - an optional one; {x} is a fixed character that belongs to the value; any other character is
 * fixed and left out of the value. E.g. "[00]{/}[00]{/}[0000]" turns "07031985" into "07/03/1985".
 */
package uc

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class a_2(format: String, private val field: EditText, private val listener: b_2?) : TextWatcher {

    interface b_2 {
        fun a(complete: Boolean, extractedValue: String, formattedValue: String)
    }

    private class Token(val char: Char, val slot: Boolean, val inValue: Boolean)

    private val tokens = ArrayList<Token>()
    private var editing = false

    init {
        var mode = ' '
        for (c in format) {
            when {
                mode == ' ' && (c == '[' || c == '{') -> mode = c
                mode == '[' && c == ']' || mode == '{' && c == '}' -> mode = ' '
                mode == '[' -> tokens.add(Token(c, slot = true, inValue = true))
                mode == '{' -> tokens.add(Token(c, slot = false, inValue = true))
                else -> tokens.add(Token(c, slot = false, inValue = false))
            }
        }
    }

    private fun accepts(slot: Char, c: Char) = when (slot) {
        '0', '9' -> c.isDigit()
        'A', 'a' -> c.isLetter()
        else -> c.isLetterOrDigit()
    }

    private fun optional(slot: Char) = slot == '9' || slot == 'a' || slot == '-'

    override fun afterTextChanged(s: Editable) {
        if (editing) return
        val text = s.toString()
        val formatted = StringBuilder()
        val value = StringBuilder()
        var i = 0
        var t = 0
        while (t < tokens.size) {
            val token = tokens[t]
            if (token.slot && optional(token.char)) {
                if (i >= text.length) break
                if (accepts(token.char, text[i])) {
                    formatted.append(text[i]); value.append(text[i]); i++
                }
            } else if (token.slot) {
                while (i < text.length && !accepts(token.char, text[i])) i++
                if (i >= text.length) break
                formatted.append(text[i]); value.append(text[i]); i++
            } else {
                if (i >= text.length) break
                formatted.append(token.char)
                if (token.inValue) value.append(token.char)
                if (text[i] == token.char) i++
            }
            t++
        }
        val complete = tokens.drop(t).none { it.slot && !optional(it.char) }
        if (formatted.toString() != text) {
            editing = true
            s.replace(0, s.length, formatted)
            editing = false
            // This stub always moves the caret to the end of the text, unlike the input-mask
            // library, which keeps it where the user is typing.
            field.setSelection(formatted.length)
        }
        listener?.a(complete, value.toString(), formatted.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    companion object I {
        fun c(field: EditText, format: String, listener: b_2?): a_2 =
            a_2(format, field, listener).also { field.addTextChangedListener(it) }
    }
}
