/*
 * Runs the screen shown before sign-in. It plays a looping bundled video behind a pager whose
 * items come from OnboardingViewModel, and sends the three buttons to sign-up, sign-in or skipping
 * login. When ZoneSettings.enabled is set, each button first opens PickZoneActivity with its own
 * request code. onActivityResult then continues to the chosen flow only if PickZoneActivity.OK
 * comes back. Skipping stores loginSkipped in UserPrefs and replaces this screen with
 * MainActivity.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.OnboardingViewModelFactory
import br.com.dorlato.mobypharma.core.viewmodel.OnboardingViewModel
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.ZoneSettings
import br.com.dorlato.mobypharma.databinding.ActivityOnboardingBinding
import br.com.dorlato.mobypharma.view.adapter.OnboardingAdapter

class OnboardingActivity : BaseActivity() {

    private lateinit var binding: ActivityOnboardingBinding

    /**
     * Request codes for startActivityForResult, which onActivityResult matches, so each must stay
     * distinct. The three PickZone codes record which flow to resume once a zone is picked.
     */
    private val reqRegister: Int = 1
    private val reqLogin: Int = 2
    private val reqPickZoneAndRegister: Int = 3
    private val reqPickZoneAndLogin: Int = 4
    private val reqPickZoneAndSkip: Int = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Mostra o Politica and Privacidade somente se nao ocorreu o primeiro aceite com sucesso.
        showPrivacyTermIfNotAccepted()

        // ViewModel: Onboarding
        val onboardingViewModel = ViewModelProvider(this, OnboardingViewModelFactory(application))[OnboardingViewModel::class.java]

        // Video
        binding.videoView.setVideoURI(Uri.parse("android.resource://${packageName}/${R.raw.onboarding}"))
        // Looping is set in the prepared listener because the MediaPlayer is handed over only once
        // the video is prepared.
        binding.videoView.holder.setSizeFromLayout()
        binding.videoView.setOnPreparedListener {
            it.isLooping = true
        }

        // Versao de atualização do mobypharma 4.x
        if (UserPrefs(applicationContext).updatedFrom4) showMessage(resources.getString(R.string.success_update_from_4_to_5))

        // View Pager 1
        binding.viewPager.adapter = OnboardingAdapter(this, arrayListOf())

        // Define os valores do view pager
        onboardingViewModel.onboardingItems.observe(this, { list ->
            binding.viewPager.adapter = OnboardingAdapter(this, list)
            // Each emission replaces the adapter, so the indicator is bound again to follow the
            // new page count.
            binding.indicator.setViewPager(binding.viewPager)
        })

        // Swipe do page viewer
        onboardingViewModel.currentPage.observe(this, { current ->
            binding.viewPager.setCurrentItem(current, true)
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                if (position != binding.viewPager.currentItem) binding.viewPager.currentItem = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Botoes
        binding.btnRegister.setOnClickListener {
            // With zones enabled, sign-up opens only after PickZoneActivity returns OK, through
            // reqPickZoneAndRegister.
            if (ZoneSettings.enabled)
                startActivityForResult(Intent(this, PickZoneActivity::class.java), reqPickZoneAndRegister) else
                startActivityForResult(Intent(this, SignUpActivity::class.java), reqRegister)
        }

        binding.btnLogin.setOnClickListener {
            if (ZoneSettings.enabled)
                startActivityForResult(Intent(this, PickZoneActivity::class.java), reqPickZoneAndLogin) else
                startActivityForResult(Intent(this, SignInActivity::class.java), reqLogin)
        }

        binding.btnSkip.setOnClickListener {
            if (ZoneSettings.enabled)
                // Without zones, skipping is immediate; with zones, it waits for an OK result
                // under reqPickZoneAndSkip.
                startActivityForResult(Intent(this, PickZoneActivity::class.java), reqPickZoneAndSkip) else skipLogin()
        }
    }

    /**
     * Sets the flag before opening MainActivity, then finishes so that Back does not return to
     * onboarding.
     */
    fun skipLogin() {
        // Pular
        val userPrefs = UserPrefs(applicationContext)
        userPrefs.loginSkipped = true

        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == reqRegister) {
            // Sign-up can hand over to sign-in; any other result from it leaves the user here.
            if (resultCode == SignUpActivity.resultCodeLogin)
                startActivityForResult(Intent(this, SignInActivity::class.java), reqLogin)
        } else if (requestCode == reqPickZoneAndLogin) {
            // Any result other than OK, for example backing out of zone picking, keeps the user on
            // this screen.
            if (resultCode == PickZoneActivity.OK)
                startActivityForResult(Intent(this, SignInActivity::class.java), reqLogin)
        } else if (requestCode == reqPickZoneAndRegister) {
            if (resultCode == PickZoneActivity.OK)
                startActivityForResult(Intent(this, SignUpActivity::class.java), reqRegister)
        } else if (requestCode == reqPickZoneAndSkip) {
            if (resultCode == PickZoneActivity.OK)
                skipLogin()
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback starts here, not in onCreate, so it also resumes each time the activity returns
        // to the foreground.
        binding.videoView.start()
    }
}
