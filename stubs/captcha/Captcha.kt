/*
 * Stand-in for the captcha verification service that the login form asks before it sends a
 * login; these machines have no such service. It passes every user at once and hands back a new
 * captcha id and validate token, which the stand-in server in stubs/ requires to be non-empty.
 */
package captcha

import java.util.UUID

object Captcha {
    fun verify(onValidated: (captchaId: String, validate: String) -> Unit) {
        onValidated(UUID.randomUUID().toString(), UUID.randomUUID().toString())
    }
}
