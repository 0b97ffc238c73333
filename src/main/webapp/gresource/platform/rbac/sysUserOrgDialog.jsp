<%@ include file="/gresource/platform/common/head.jsp" %>
<form class="gquery">姓名 <input name="fullname"> <button>查询</button></form>
<table class="glist" data-url="getSysUserOrgDialog" data-key="userId" data-cols="account:账号,fullname:姓名"></table>
<form method="post" action="save" onsubmit="userIds.value=gChecked()"><input type="hidden" name="orgId" value="${orgId}"><input type="hidden" name="userIds" id="userIds"><button>添加</button> <a href="ListByOrgId?orgId=${orgId}">返回</a></form>
</body></html>
