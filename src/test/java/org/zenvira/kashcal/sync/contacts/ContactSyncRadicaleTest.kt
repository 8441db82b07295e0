/*
 * Runs the CardDAV contacts pull-and-push strategy against radicale with htpasswd login. It checks
 * that server vCards land in the Android contacts provider, that dirty device contacts are
 * uploaded, and that the settings screen's switch queues the same sync. Setup registers a content
 * provider under ContactsContract.AUTHORITY, starts radicale on a free loopback port and waits for
 * it, then creates an address book and puts one vCard into it over authenticated HTTP. Each sync
 * builds a fresh CardDAV client and runs ContactPullStrategy, and assertions read provider tables
 * directly through column. Teardown stops radicale, removes its storage and resets WorkManager.
 */
package org.zenvira.kashcal.sync.contacts

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN
import android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import java.io.File
import java.lang.reflect.Proxy
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import org.zenvira.kashcal.Screen
import org.zenvira.kashcal.SettingsActivity
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.domain.model.AccountProvider
import org.zenvira.kashcal.data.db.dao.AddressBookDao
import org.zenvira.kashcal.data.db.entity.AddressBook
import org.zenvira.kashcal.data.ics.resetWorkManager
import org.zenvira.kashcal.stubs.ContactsProviderStandIn
import org.zenvira.kashcal.sync.auth.Credentials
import org.zenvira.kashcal.sync.carddav.DefaultCardDavQuirks
import org.zenvira.kashcal.sync.carddav.OkHttpCardDavClientFactory

/** CardDAV contacts sync against radicale's CardDAV on loopback: server vCards come into Contacts, device edits go back; the settings' switch runs it. */
@RunWith(RobolectricTestRunner::class)
class ContactSyncRadicaleTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private lateinit var radicale: Process
    private lateinit var storage: File
    private lateinit var base: String
    private val http = OkHttpClient()
    private val books = mutableListOf<AddressBook>()
    /**
     * Any method named insert appends a copy of the book with its id set to the list size plus one
     * (1, then 2, ...) and returns 1; every other method returns a snapshot copy of the list, so
     * discovered books live only in this test instance.
     */
    private val bookDao = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AddressBookDao::class.java)) { _, m, args ->
        if (m.name == "insert") books.add((args[0] as AddressBook).copy(id = books.size + 1L)).let { 1L } else books.toList()
    } as AddressBookDao
    /**
     * A single repository over the application's content resolver is shared by the photo fetcher,
     * the push strategy and the pull strategy, so pull and push see the same rows.
     */
    private val repository = AndroidContactsProviderRepository(RuntimeEnvironment.getApplication().contentResolver, ContactPhotoTranscoder())
    private val strategy = ContactPullStrategy(bookDao, repository, ContactPhotoFetcher(repository), ContactPushStrategy(repository))

    @Before
    fun start() {
        // The provider is registered under the contacts authority before any query, so that every
        // resolver call below reaches it.
        Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
        val port = ServerSocket(0).use { it.localPort }
        storage = Files.createTempDirectory("radicale").toFile()
        // A plain-text htpasswd entry matching the credentials used by send, get and sync; with
        // owner_only rights, that user works only under its own path.
        File(storage, "users").writeText("alice:secret\n")
        radicale = ProcessBuilder(
            "radicale", "--config", "", "--server-hosts", "127.0.0.1:$port", "--auth-type", "htpasswd",
            "--auth-htpasswd-filename", "$storage/users", "--auth-htpasswd-encryption", "plain",
            "--rights-type", "owner_only", "--storage-filesystem-folder", "$storage/collections"
        ).redirectErrorStream(true).redirectOutput(File(storage, "log")).start()
        val deadline = System.currentTimeMillis() + 60_000
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(radicale.isAlive && System.currentTimeMillis() < deadline) { File(storage, "log").readText() }
            Thread.sleep(100)
        }
        base = "http://127.0.0.1:$port"
        // This extended MKCOL sets a resourcetype of collection plus CardDAV addressbook, so that
        // discovery can find the collection as an address book.
        check(send("MKCOL", "/alice/contacts/", "<mkcol xmlns=\"DAV:\" xmlns:C=\"urn:ietf:params:xml:ns:carddav\"><set><prop>" +
            "<resourcetype><collection/><C:addressbook/></resourcetype></prop></set></mkcol>") == 201)
        // This is the one server contact every test starts with; both setup requests must return
        // 201, or the test fails before it runs.
        check(send("PUT", "/alice/contacts/ann.vcf", vcard("ann", "Ann")) == 201)
    }

    @After
    fun stop() {
        radicale.destroy()
        radicale.waitFor()
        storage.deleteRecursively()
        // Resetting WorkManager keeps work queued by the settings test from remaining for the next
        // case.
        resetWorkManager()
    }

    /**
     * Returns only the status code, and the response is closed by use; a null body sends the
     * request with no body.
     */
    private fun send(method: String, path: String, body: String? = null): Int =
        http.newCall(Request.Builder().url(base + path).header("Authorization", okhttp3.Credentials.basic("alice", "secret"))
            .method(method, body?.toRequestBody()).build()).execute().use { it.code }

    /**
     * Reads the raw text of a stored resource with basic auth, which is used to check what a sync
     * uploaded.
     */
    private fun get(path: String): String =
        http.newCall(Request.Builder().url(base + path).header("Authorization", okhttp3.Credentials.basic("alice", "secret")).build())
            .execute().use { it.body!!.string() }

    /**
     * The UID is reused inside the TEL value, and CATEGORIES gives the contact a group that the
     * pull turns into a groups row.
     */
    private fun vcard(uid: String, name: String) =
        "BEGIN:VCARD\r\nVERSION:3.0\r\nUID:$uid\r\nFN:$name\r\nN:$name;;;;\r\nTEL:+1555$uid\r\nCATEGORIES:Friends\r\nEND:VCARD\r\n"

    private fun sync() = runBlocking {
        // A new client is built for every call, and the user name passed here matches the
        // account_name that insertLocal writes.
        strategy.sync(OkHttpCardDavClientFactory().createClient(Credentials("alice", "secret"), DefaultCardDavQuirks(base)), 1, "alice", base)
    }

    /**
     * Queries the named table under the contacts authority URI with a raw SQL selection and
     * collects the first column row by row; the cursor is closed by use.
     */
    private fun column(table: String, column: String, selection: String): List<String?> =
        app.contentResolver.query(ContactsContract.AUTHORITY_URI.buildUpon().appendPath(table).build(), arrayOf(column), selection, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /**
     * Tags the raw contact with the account name and the repository's account type, then returns
     * the new row id parsed from the last path segment of the returned URI.
     */
    private fun insertLocal(values: ContentValues): Long =
        app.contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, values.apply {
            put("account_name", "alice"); put("account_type", AndroidContactsProviderRepository.ACCOUNT_TYPE)
        })!!.lastPathSegment!!.toLong()

    /** The address book is found, Ann comes in with her group, and Bob added on the device is uploaded. */
    @Test
    fun pullsServerContactsAndPushesLocalOnes() {
        // dirty = 1 marks the raw contact as changed on the device, which is what the push step
        // looks for.
        val bob = insertLocal(ContentValues().apply { put("dirty", 1) })
        app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put("raw_contact_id", bob); put("mimetype", StructuredName.CONTENT_ITEM_TYPE); put("data1", "Bob")
        })

        val result = sync() as ContactPullResult.Success

        // inserted is 1 because there is a single server vCard, and booksFailed is 0 because the
        // one address book synced.
        assertEquals(1, result.inserted)
        assertEquals(0, result.booksFailed)
        // The server contact's raw row holds its href as sourceid, which is how these checks find
        // it.
        val ann = column("raw_contacts", "_id", "sourceid = '/alice/contacts/ann.vcf'").single()
        assertEquals(listOf("Ann"), column("data", "data1", "raw_contact_id = $ann AND mimetype = '${StructuredName.CONTENT_ITEM_TYPE}'"))
        assertEquals(listOf("Friends"), column("groups", "title", "account_name = 'alice'"))
        // After the push, the device contact's sourceid holds the href it was uploaded to.
        // Fetching that href returns the vCard with its name, and dirty is back to 0.
        val bobHref = column("raw_contacts", "sourceid", "_id = $bob").single()!!
        assertTrue(get(bobHref).contains("FN:Bob"))
        assertEquals(listOf("0"), column("raw_contacts", "dirty", "_id = $bob"))
    }

    /** A contact deleted here but changed on the server meanwhile comes back with the server's version. */
    @Test
    fun deleteOfAContactChangedOnTheServerRestoresIt() {
        // The first sync brings the server contact in; then the server copy changes and the local
        // copy is marked deleted, so both sides have changed since that sync.
        sync()
        send("PUT", "/alice/contacts/ann.vcf", vcard("ann", "Ann Lee"))
        app.contentResolver.update(ContactsContract.RawContacts.CONTENT_URI, ContentValues().apply { put("deleted", 1) },
            "sourceid = '/alice/contacts/ann.vcf'", null)

        val result = sync() as ContactPullResult.Success

        // The server's newer version wins over the local deletion: it counts as replaced, the
        // server file keeps the new name, and the local row is undeleted with the new name.
        assertEquals(1, result.replaced)
        assertTrue(get("/alice/contacts/ann.vcf").contains("FN:Ann Lee"))
        assertEquals(listOf("0"), column("raw_contacts", "deleted", "sourceid = '/alice/contacts/ann.vcf'"))
        assertEquals(listOf("Ann Lee"), column("data", "data1", "mimetype = '${StructuredName.CONTENT_ITEM_TYPE}'"))
    }

    /** From the settings: an account's page's "Sync contacts" switched on queues its contact sync, whose run brings Ann in. */
    @Test(timeout = 60_000)
    fun switchingContactSyncOnSyncsTheAddressBook() = runBlocking {
        // Contacts permissions are granted so that the sync run from the app can read and write
        // contacts.
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        // The account is stored with its credentials through the settings view model's repository,
        // and the returned id is used for the final check.
        val vm = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().accountSettingsViewModel
        val id = vm.accountRepository.createAccount(Account(provider = AccountProvider.CALDAV, email = "alice", displayName = "Home server",
            principalUrl = "$base/alice/"), Credentials("alice", "secret"))
        // Each label is waited for by advancing the main looper in 16 ms steps and idling the
        // screen until some line contains it, then clicked, in order: the accounts list, the
        // account page, the switch.
        for (step in listOf("Accounts", "Home server", "Sync contacts")) {
            while (Screen.lines().none { it.contains(step) }) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Screen.idle() }
            Screen.click(step)
        }
        // The job's network constraint: Robolectric's connectivity service tells its listeners of a usable network.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // These capabilities describe a validated, unrestricted, non-VPN internet network that the
        // queued job's network constraint can accept.
        listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_NOT_RESTRICTED, NET_CAPABILITY_TRUSTED, NET_CAPABILITY_NOT_VPN, NET_CAPABILITY_VALIDATED)
            .forEach { shadowOf(capabilities).addCapability(it) }
        // Each pass tells every registered network callback about the capabilities, idles the main
        // looper and sleeps 20 ms until the server contact appears; the test's 60-second timeout
        // bounds the loop.
        while (column("raw_contacts", "_id", "sourceid = '/alice/contacts/ann.vcf'").isEmpty()) {
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
                .forEach { it.onCapabilitiesChanged(ShadowNetwork.newInstance(1), capabilities) }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The switch also stored the flag on the account itself.
        assertTrue(vm.accountRepository.getAccountById(id)!!.contactSyncEnabled)
    }
}
