/*
 * Hashes strings with MD5 and returns the digest as lowercase hex; a null input gives null.
 */
package lover.heart.date.sweet.sweetdate.utils

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Util {
    private var ALGORITHM = "MD5"
    private var bufferSize = 128 * 1024
    private val totalSize = bufferSize * 3.toLong()
    fun getDigest(algorithm: String): MessageDigest {
        return try {
            MessageDigest.getInstance(algorithm)
        } catch (e: NoSuchAlgorithmException) {
            // A missing algorithm is rethrown as an unchecked RuntimeException.
            throw RuntimeException(e.message)
        }
    }

    fun md5(s: String?): String? {
        if (s == null) return null
        val digest = getDigest(ALGORITHM)
        digest.update(s.toByteArray())
        return toHex(digest.digest())
    }

    private fun toHex(bs: ByteArray): String {
        val bigInt =
            BigInteger(1, bs)
        // BigInteger drops leading zero bytes, and %032x pads back to 32 digits, so a digest
        // starting with byte 0x0a still renders as a string starting 0a.
        return String.format("%032x", bigInt)
    }
}
