package cn.ralnofen.omsandroid

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import captcha.Captcha
import cn.ralnofen.omsandroid.extensions.toast
import cn.ralnofen.omsandroid.network.NetworkUtil
import cn.ralnofen.omsandroid.utils.CommonUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Email and password, checked by the captcha service first; a refused login shows the server's
 * message and keeps the form.
 */
class LoginActivity : MyFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        findViewById<Button>(R.id.sign_in_button).setOnClickListener { attemptLogin() }
    }

    private fun attemptLogin() {
        val email = findViewById<EditText>(R.id.email).text.toString()
        val password = findViewById<EditText>(R.id.password).text.toString()
        Captcha.verify { captchaId, validate ->
            // login() blocks, so it runs off the main thread; its callbacks come back on it.
            GlobalScope.async {
                NetworkUtil.login(email, password, validate, captchaId)
                    .onSuccess {
                        CommonUtils.setEmail(this@LoginActivity, email)
                        startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                        finish()
                    }
                    .onFailure { toast(it.message) }
            }
        }
    }
}
