/*
 * Tests the balance, pay and payall commands together with the custom money events they fire.
 * Before each test a fresh MoneyEvents listener is registered under the Utilities plugin and two
 * players join. Each test then runs commands and checks both the reply lines and the ordered list
 * of events the listener recorded. money formats amounts the way the balance messages show them,
 * using the machine's default locale.
 */
package me.sydedex.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import me.sydedex.plugin.events.custom.BalanceUpdateEvent;
import me.sydedex.plugin.events.custom.PlayerAddMoneyEvent;
import me.sydedex.plugin.events.custom.PlayerPayMoneyEvent;
import me.sydedex.plugin.events.custom.PlayerRemoveMoneyEvent;
import me.sydedex.plugin.events.custom.PlayerResetMoneyEvent;
import me.sydedex.plugin.events.custom.PlayerSetMoneyEvent;

/** U54 /balance and U55 /pay and /payall, with the money events they fire. */
class JobsU48to63MoneyTest extends PluginTest {

    /** Every money event, as "Event player amount [balance]". */
    public static class MoneyEvents implements Listener {
        /**
         * Events are appended in the order they fire; JUnit makes a new test instance for each
         * test method, so every test starts with an empty list.
         */
        final List<String> seen = new ArrayList<>();

        @EventHandler
        public void update(BalanceUpdateEvent e) {
            // The doubles are concatenated with their default formatting, such as "100.0", and the
            // balance is the one before the change.
            seen.add("Update " + e.getPlayer().getName() + " " + e.getAmount() + " " + e.getBalance());
        }

        @EventHandler
        public void add(PlayerAddMoneyEvent e) {
            seen.add("Add " + e.getPlayer().getName() + " " + e.getAmount());
        }

        @EventHandler
        public void remove(PlayerRemoveMoneyEvent e) {
            seen.add("Remove " + e.getPlayer().getName() + " " + e.getAmount());
        }

        @EventHandler
        public void set(PlayerSetMoneyEvent e) {
            seen.add("Set " + e.getPlayer().getName() + " " + e.getAmount());
        }

        @EventHandler
        public void reset(PlayerResetMoneyEvent e) {
            seen.add("Reset " + e.getPlayer().getName());
        }

        @EventHandler
        public void pay(PlayerPayMoneyEvent e) {
            seen.add("Pay " + e.getFrom().getName() + " " + e.getTo().getName() + " " + e.getAmount());
        }
    }

    MoneyEvents events = new MoneyEvents();
    Player alice;
    Player bob;

    @BeforeEach
    void players() {
        // Registering before the players join means the listener sees every event the test causes.
        server.getPluginManager().registerEvents(events, server.getPluginManager().getPlugin("Utilities"));
        alice = op("Alice");
        bob = join("Bob");
        said(alice);
    }

    /** An amount as the balance messages show it (grouped by the machine's locale). */
    static String money(double amount) {
        // NumberFormat.getInstance() follows the default locale, so for example 1500 may show as
        // 1,500, and whole amounts print without decimals.
        return "$" + NumberFormat.getInstance().format(amount);
    }

    // U54 /balance

    @Test
    void balanceShowsOwnAndOthersAndChangesThemWithSuffixes() {
        assertEquals(List.of("Your balance: $0"), run(alice, "/balance"));
        // "1,5k" is read with the comma as decimal point and k as thousand, giving 1500.
        assertEquals(List.of("You've added " + money(1500) + " amount to Bob's balance!"), run(alice, "/balance add Bob 1,5k"));
        assertEquals(List.of(money(1500) + " amount has been added to your balance"), said(bob));
        assertEquals(List.of("Bob's balance is " + money(1500)), run(alice, "/balance Bob"));

        run(alice, "/balance remove Bob 500");
        assertEquals(List.of("Bob's balance is " + money(1000)), run(alice, "/balance Bob"));
        // From 1000: set 2m gives 2,000,000; give 3b adds 3e9 to reach 3,002,000,000; 1T adds 1e12
        // and 2bn adds 2e9, ending at 1,005,002,000,000. give behaves as add, and the suffixes
        // ignore case.
        run(alice, "/balance set Bob 2m");
        run(alice, "/balance give Bob 3b");
        run(alice, "/balance add Bob 1T");
        run(alice, "/balance add Bob 2bn");
        assertEquals(List.of("Bob's balance is " + money(1_005_002_000_000d)), run(alice, "/balance Bob"));
        assertEquals(List.of("Your balance: " + money(1_005_002_000_000d)), run(bob, "/balance"));

        assertEquals(List.of("You resetted Bob's balance!"), run(alice, "/balance reset Bob"));
        assertEquals(List.of("Bob's balance is $0"), run(alice, "/balance Bob"));
    }

    @Test
    void balanceChangesFireTheirEventsForTheTargetWithTheBalanceBefore() {
        run(alice, "/balance set Bob 100");
        run(alice, "/balance add Bob 1k");
        run(alice, "/balance remove Bob 50");
        run(alice, "/balance clear Bob");
        // Each change fires Update first and then its own event. Traced: set 100 from 0, add 1000
        // at 100, remove 50 at 1100, then clear, whose Update carries the whole 1050 as amount.
        assertEquals(List.of("Update Bob 100.0 0.0", "Set Bob 100.0",
                "Update Bob 1000.0 100.0", "Add Bob 1000.0",
                "Update Bob 50.0 1100.0", "Remove Bob 50.0",
                "Update Bob 1050.0 1050.0", "Reset Bob"), events.seen);
    }

    @Test
    void balanceRefusesAnAbsentPlayerAnUnknownActionAndWrongArgumentCounts() {
        assertEquals(List.of("That player is not online"), run(alice, "/balance Nobody"));
        assertEquals(List.of("That player is not online"), run(alice, "/balance add Nobody 5"));
        assertEquals(List.of("You must choose between: reset/clear, add/give, remove, set"), run(alice, "/balance double Bob 5"));
        assertEquals(List.of("You must give more arguments"), run(alice, "/balance add Bob"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/balance reset Bob 5"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/balance add Bob 5 now"));
        assertEquals(List.of("Bob's balance is $0"), run(alice, "/balance Bob"));
        // None of the refused commands fired an event.
        assertEquals(List.of(), events.seen);
    }

    @Test
    void balanceChangesNeedTheirOwnPermissionButViewingDoesNot() {
        // Every change action, including the aliases give and clear, needs a permission.
        for (String change : List.of("add Bob 5", "give Bob 5", "set Bob 5", "remove Bob 5", "reset Bob", "clear Bob"))
            assertEquals(List.of("You don't have permission to do this"), run(bob, "/balance " + change), change);
        // Viewing another player's balance needs no permission.
        assertEquals(List.of("Alice's balance is $0"), run(bob, "/balance Alice"));
        assertEquals(List.of(), events.seen);
        // The add node also covers give, but it does not grant set.
        bob.addPermission("utilities.balance.add");
        run(bob, "/balance give Bob 5");
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/balance set Bob 50"));
        assertEquals(List.of("Your balance: " + money(5)), run(bob, "/balance"));
    }

    @Test
    void theConsoleViewsAndChangesBalancesButHasNoneOfItsOwn() {
        assertEquals(List.of("You've added " + money(5) + " amount to Bob's balance!"), console("balance add Bob 5"));
        assertEquals(List.of("Bob's balance is " + money(5)), console("balance Bob"));
        // Changes and lookups work from the console, but it has no balance of its own to show.
        assertEquals(List.of("You must be a player to perform this command"), console("balance"));
    }

    // U55 /pay and /payall

    @Test
    void payMovesMoneyToAnotherPlayerAndFiresTheMoneyEvents() {
        run(alice, "/balance set Alice 100");
        events.seen.clear();
        // The pay reply prints the raw double ($10.0), unlike the locale-formatted money() in the
        // other messages.
        assertEquals(List.of("You paid Bob $10.0"), run(alice, "/pay Bob 10"));
        assertEquals(List.of("Alice paid you " + money(10)), said(bob));
        assertEquals(List.of("Your balance: " + money(90)), run(alice, "/balance"));
        assertEquals(List.of("Your balance: " + money(10)), run(bob, "/balance"));
        // Both Update events, Alice's from 100 and Bob's from 0, come before Remove, Add and
        // finally Pay.
        assertEquals(List.of("Update Alice 10.0 100.0", "Update Bob 10.0 0.0", "Remove Alice 10.0", "Add Bob 10.0",
                "Pay Alice Bob 10.0"), events.seen);
    }

    @Test
    void payTakesSuffixesAndRefusesMoreThanTheBalance() {
        run(alice, "/balance set Alice 1b");
        // 1,5K means 1500 here too.
        assertEquals(List.of("You paid Bob $1500.0"), run(alice, "/pay Bob 1,5K"));
        // 0.5bn is 500,000,000, so Bob ends with 500,001,500 and Alice keeps 1e9 minus
        // 500,001,500, which is 499,998,500.
        run(alice, "/pay Bob 0.5bn");
        assertEquals(List.of("Bob's balance is " + money(500_001_500)), run(alice, "/balance Bob"));
        // The refusal shows Alice's balance as a raw double (4.999985E8) and the requested 1t
        // formatted by the locale.
        assertEquals(List.of("You don't have enough money (You have 4.999985E8/" + NumberFormat.getInstance().format(1e12) + ")"),
                run(alice, "/pay Bob 1t"));
        // The refused payment left Alice's balance unchanged.
        assertEquals(List.of("Your balance: " + money(499_998_500)), run(alice, "/balance"));
    }

    @Test
    void payRefusesOneselfAnAbsentPlayerABadAmountAndWrongArgumentCounts() {
        run(alice, "/balance set Alice 100");
        events.seen.clear();
        assertEquals(List.of("You can't pay yourself!"), run(alice, "/pay Alice 5"));
        assertEquals(List.of("That player is not online"), run(alice, "/pay Nobody 5"));
        assertEquals(List.of("Invalid amount!"), run(alice, "/pay Bob -5"));
        assertEquals(List.of("Invalid amount!"), run(alice, "/pay Bob ten"));
        // A suffix after a non-numeric part is still an invalid amount.
        assertEquals(List.of("Invalid amount!"), run(alice, "/pay Bob tenk"));
        assertEquals(List.of("You must give more arguments"), run(alice, "/pay Bob"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/pay Bob 5 now"));
        assertEquals(List.of("Your balance: " + money(100)), run(alice, "/balance"));
        // No refusal fired an event.
        assertEquals(List.of(), events.seen);
    }

    @Test
    void payallGivesEveryOtherPlayerTheAmountOutOfTheSendersBalance() {
        Player carol = join("Carol");
        run(alice, "/balance set Alice 100");
        said(bob);
        events.seen.clear();
        // payall gives the amount to each other online player, so 20 to Bob and to Carol takes 40
        // from Alice, and the reply shows that total.
        assertEquals(List.of("40.0 has been removed from your balance"), run(alice, "/payall 20"));
        assertEquals(List.of("20.0 has been added to your balance!"), said(bob));
        assertEquals(List.of("20.0 has been added to your balance!"), said(carol));
        assertEquals(List.of("Your balance: " + money(60)), run(alice, "/balance"));
        assertEquals(List.of("Your balance: " + money(20)), run(carol, "/balance"));
        // One Pay event fires per receiving player, in the order the players joined.
        assertEquals(List.of("Pay Alice Bob 20.0", "Pay Alice Carol 20.0"),
                events.seen.stream().filter(s -> s.startsWith("Pay")).toList());

        // 31 for each of two players needs 62, which is more than Alice's 60.
        assertEquals(List.of("You don't have enough money!"), run(alice, "/payall 31"));
        // Zero is refused as an amount.
        assertEquals(List.of("Invalid amount!"), run(alice, "/payall 0"));
        assertEquals(List.of("Invalid amount!"), run(alice, "/payall ten"));
        assertEquals(List.of("You must give more arguments"), run(alice, "/payall"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/payall 1 2"));
        // None of the refused payall commands changed Alice's balance.
        assertEquals(List.of("Your balance: " + money(60)), run(alice, "/balance"));
    }
}
