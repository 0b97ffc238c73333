<%@ include file="/gresource/platform/common/head.jsp" %>
<form class="gquery">姓名 <input name="fullname"> <button>查询</button></form>
<table class="glist" data-url="getSysOrgDialog" data-key="userId" data-cols="account:账号,fullname:姓名"></table>
<button type="button" onclick="ok()">确定</button>
<script>
function ok(){var f=opener.document.forms[0],n=[];document.querySelectorAll('.glist input:checked').forEach(function(c){n.push(c.closest('tr').cells[2].textContent)});f.ownUser.value=gChecked();f.ownUserName.value=n;close()}
</script>
</body></html>
